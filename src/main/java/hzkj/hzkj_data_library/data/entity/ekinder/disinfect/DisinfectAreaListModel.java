/*
 * Wraps a list response in msg; each entry carries only an id, seq_no, name, status and wh_id.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectAreaListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public String message;
        public ArrayList<ObjModel> obj;
        public boolean success;

        public static class ObjModel implements Serializable{

            /**
             * Every entry field is a String here, even id and wh_id, which are ints in
             * DisinfectAreaInfoModel.
             */
            public String id;
            public String seq_no;
            public String site_name;
            public String status;
            public String wh_id;
        }
    }
}
