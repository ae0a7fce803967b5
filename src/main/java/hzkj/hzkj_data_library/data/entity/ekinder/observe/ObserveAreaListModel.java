/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of entries with String
 * attributes and a boolean state.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//获取观察场所列表
public class ObserveAreaListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * A boolean that defaults to false, kept apart from the String status field below.
             */
            public boolean state;
            public String curr_kinder_id;
            public String create_date;
            public String status;
            public String id;
            public String creator;
            public String class_name;
        }
    }
}
