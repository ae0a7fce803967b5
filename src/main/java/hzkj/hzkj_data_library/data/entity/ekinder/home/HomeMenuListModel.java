/*
 * Carries a flat list of menu entries under msg.obj, with no child lists; it is a data-only
 * Serializable holder whose fields stay null, false or 0 until assigned.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeMenuListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String id;
            public String type;
            public String func_url;
            public String func_name;
            public String func_sec;
            public String func_code;
            public int func_cnt;
        }
    }
}
