/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of entries each with an
 * int id, a boolean state and String name and value fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.notes;

import java.io.Serializable;
import java.util.ArrayList;

//获取领域列表
public class NotesDomainListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String field_value;
            public String branch_id;
            public boolean state;
            public int id;
            public String field_name;
        }
    }
}
