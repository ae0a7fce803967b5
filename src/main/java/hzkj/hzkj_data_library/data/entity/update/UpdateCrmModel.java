/*
 * Unlike the other models, success, message and obj sit at the top level with no msg wrapper, and
 * it adds int_val and data.
 */
package hzkj.hzkj_data_library.data.entity.update;

import java.io.Serializable;

public class UpdateCrmModel implements Serializable {

    public boolean success;
    public int int_val;
    public String message;
    public String data;
    public ObjModel obj;

    public static class ObjModel implements Serializable {

        public int id;
        /**
         * version and kinder_version are ints, so comparing them against other version numbers is
         * numeric.
         */
        public int version;
        public int kinder_version;
        public String phone_style;
        public String system_type;
        public String type;
        public String package_url;
        public String update_date;
        public String url_host;

    }

}
