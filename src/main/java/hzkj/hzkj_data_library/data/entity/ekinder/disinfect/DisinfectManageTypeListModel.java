/*
 * Flat list response of entries holding an id, a seq_no and a way_name, all Strings, with message
 * typed Object.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectManageTypeListModel implements Serializable{

    public Object message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String id;
        public String seq_no;
        public String way_name;
    }
}
