/*
 * Mirrors a response envelope for one account record: msg carries a success flag, a message and
 * obj, whose fields are all kept as Strings. Keys that are never set leave the references null and
 * success false.
 */
package hzkj.hzkj_data_library.data.entity.estimate.login;

import java.io.Serializable;

public class EstimateLoginInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public String id;
            public String name;
            public String member_id;
            public String position;
            public String password;
            public String mem_acc_prop;
            public String sys;
            public String sys_title;
            public String mobile_tel;
            public String status;
        }
    }
}
