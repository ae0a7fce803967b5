/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of entries with String
 * attributes and a boolean select.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//获取班级列表
public class ObserveClassListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String creator;
            public String infant_count;
            public String parent_id;
            public String create_date;
            public String grade_type;
            public String name;
            public String id;
            public String org_type;
            /**
             * The only boolean field; nothing here sets it, so it is false until a caller assigns
             * it, while infant_count is a String rather than a number.
             */
            public boolean select;
            public String status;
        }
    }
}
