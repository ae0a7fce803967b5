/*
 * Holds a grouped menu list: msg.obj holds groups by id and name, each with an acList of functions
 * carrying a count, name, code, URL and boolean status.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;
import java.util.ArrayList;

public class MainNewMenuListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String id;
            public String name;
            public ArrayList<AcListModel> acList;

            public static class AcListModel implements Serializable {

                /**
                 * A primitive count, so a missing value reads as 0.
                 */
                public int func_cnt;
                public String func_name;
                public String id;
                public String func_code;
                public String func_url;
                public boolean status;

            }

        }
    }



}
