/*
 * Describes a two-level menu: msg.obj is a list of top-level entries, and each may carry
 * child_list with entries of nearly the same shape. All members are public Serializable fields
 * with no logic, so any reference may be null and func_cnt reads 0 until assigned.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMenuChildListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String type;
            public String id;
            public String func_url;
            public String level;
            public String func_name;
            public String func_sec;
            public String func_code;
            public int func_cnt;
            /**
             * The nesting ends here, because ChildListModel has no child_list of its own.
             */
            public ArrayList<ChildListModel> child_list;

            public static class ChildListModel implements Serializable {
                public String type;
                public String id;
                public String func_url;
                public String level;
                public String func_name;
                public String func_sec;
                public String func_code;
                public int func_cnt;
            }
        }
    }
}
