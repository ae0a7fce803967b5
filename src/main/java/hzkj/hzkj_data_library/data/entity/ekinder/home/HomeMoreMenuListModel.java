/*
 * Holds two menu collections under msg.obj: app_list of top entries and user_list, which uses the
 * nested ChildListModel type directly. Unlike the other menu models, ChildListModel contains a
 * child_list of itself, so entries form a tree of any depth. Code walking it must recurse or keep
 * a stack, and must stop on a null list.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMoreMenuListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public ArrayList<AppListModel> app_list;
            /**
             * Typed with the inner child class, so items here carry parent_id and their own nested
             * child_list, which AppListModel entries lack.
             */
            public ArrayList<AppListModel.ChildListModel> user_list;

            public static class AppListModel implements Serializable {
                public String type;
                public String id;
                public String is_third;
                public String status;
                public String func_url;
                public String level;
                public String func_name;
                public String func_sec;
                public String func_code;
                public int func_cnt;
                public ArrayList<ChildListModel> child_list;

                public static class ChildListModel implements Serializable {
                    public String type;
                    public String id;
                    public String parent_id;
                    public String status;
                    public String func_url;
                    public String level;
                    public String func_name;
                    public String func_sec;
                    public String func_code;
                    public int func_cnt;
                    public ArrayList<ChildListModel> child_list;
                }
            }
        }
    }
}
