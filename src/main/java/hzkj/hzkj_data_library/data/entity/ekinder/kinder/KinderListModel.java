/*
 * Holds a list of entries under msg.obj together with user, contextPath and version; UserModel
 * declares no fields at all.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.kinder;

import java.io.Serializable;
import java.util.ArrayList;

public class KinderListModel implements Serializable {
    /**
     * Created eagerly, as is msg.obj, so a fresh instance can be read without null checks;
     * anything that later assigns null to either replaces the default.
     */
    public MsgModel msg = new MsgModel();
    public UserModel user;
    public String contextPath;
    public String version;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj = new ArrayList<>();

        public static class ObjModel implements Serializable {
            public String kinder_name;
            public String kinder_domain;
            public String code;
            public String user_id;
            public String un_id;
            public String name;
            public String protocol;
            public String kinder_id;
            public String version;
        }
    }

    public static class UserModel implements Serializable {
    }
}
