/*
 * Holds one update entry under msg.obj, beside contextPath, version and an empty user. Compared
 * with UpdateCrmModel, the entry is nested under msg, adds kinder_domain and uses create_date
 * where that class has update_date.
 */
package hzkj.hzkj_data_library.data.entity.update;

import java.io.Serializable;

public class UpdateKinderModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    public static class UserModel {

    }

    public static class MsgModel {

        public Object message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel {

            public int id;
            /**
             * Both version fields are ints and default to 0 when unset.
             */
            public int version;
            public int kinder_version;
            public String type;
            public String create_date;
            public String package_url;
            public String phone_style;
            public String system_type;
            public String kinder_domain;

        }

    }

}
