/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of entries that each pair
 * a user_id with a user_name.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.notes;

import java.io.Serializable;
import java.util.ArrayList;

//获取学员所属教师列表
public class NotesTeacherListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String user_id;
            public String user_name;
        }
    }
}
