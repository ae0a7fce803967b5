/*
 * Holds a login response wrapped in msg: success, message and obj, the user record, with version
 * and contextPath at the top level. The record differs from the one in UserLoginCrmModel, adding
 * fields such as un_id, oppo_token, wx_open_id, sale_token and recmd_id, and every field in it is
 * a string. UserModel has no fields, so user carries no data.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.user;

import java.io.Serializable;

public class UserLoginModel implements Serializable {

    public MsgModel msg;
    public UserModel user;
    public String version;
    public String contextPath;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public String id;
            public String user_id;
            public String un_id;
            public String oppo_token;
            public String name;
            public String uuid;
            public String kinder_id;
            public String idcard_no;
            public String head_pic;
            /**
             * Like status and position, protocol is a string, so numeric use needs parsing.
             */
            public String protocol;//80
            public String kinder_domain;
            public String qq;
            public String id_card;
            public String sex;
            public String position;//0
            public String mobile_phone;
            public String email;
            public String kinder_name;
            public String home_addr;
            public String pic_url;
            public String password;
            public String status;//0
            public String wx_open_id;
            public String sale_token;
            public String sale_phone_style;
            public String gw_visit_time;
            public String register_date;
            public String recmd_id;
            public String code;
            public String token;
            public String birth_date;
            public String create_date;
            public String phone_type;//ANDROID
            public String open_time;

        }
    }

    public static class UserModel implements Serializable {

    }
}
