/*
 * Holds a flat login response: success, message, data and int_val sit at the top level, and obj
 * carries the user record with identity, kindergarten, host, device and contact details, all as
 * strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.user;

import java.io.Serializable;

public class UserLoginCrmModel implements Serializable {

    public boolean success;//true
    public String message;//操作成功
    public String data;//null
    public int int_val;//0
    public ObjModel obj;

    public static class ObjModel implements Serializable {
        public String user_id;
        public String user_name;
        public String head_pic;
        /**
         * The password arrives with the profile, so any instance of this record carries it.
         */
        public String password;
        public String idcard_no;
        public String uuid;
        public String kinder_id;
        /**
         * A string, so any numeric use needs parsing.
         */
        public String protocol;//"80"
        public String kinder_domain;
        public String url_host;
        public String create_date;
        public String creator;
        public String status;//"0"
        public String status_date;
        public String phone_type;//"ANDROID"

        public String email;
        public String mobile_phone;
        public String kinder_name;
        public String domain;
        /**
         * The token also rides on this record, next to the contact fields.
         */
        public String token;
        public String sex;
        public String system_type;

    }
}
