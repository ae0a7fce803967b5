/*
 * Flat list response whose entries keep ids, status and ordering fields as Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectWayTypeListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String create_date;
        public String creator;
        public String id;
        public String status;
        public String status_date;
        public String type_name;
        public String seq_no;
        public String disi_way;
        /**
         * select is a primitive boolean that starts false and is stored apart from status.
         */
        public boolean select;
    }
}
