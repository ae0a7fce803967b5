/*
 * Mirrors a response that wraps msg together with version, user and contextPath; msg.obj lists
 * region records that link to each other through parent_code.
 */
package hzkj.hzkj_data_library.data.entity.sale.city;

import java.io.Serializable;
import java.util.ArrayList;

public class SaleCityListModel implements Serializable {

    public String version;
    public MsgModel msg;
    public UserModel user;
    public String contextPath;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * code : 320500
             * name : 苏州市
             * parent_code : 320000
             * level : 3
             * initial : SZS
             * creator : 174787401
             * create_date : 20180822101853000
             * status : null
             * status_date : null
             */

            public String code;
            public String name;
            public String parent_code;
            public int level;
            public String initial;
            /**
             * creator fits in an int: the sample 174787401 is below 2147483647.
             */
            public int creator;
            /**
             * create_date stays a String: its 17 digits exceed the int range.
             */
            public String create_date;
            public String status;
            public String status_date;

        }
    }

    /**
     * UserModel declares no fields, so none of the user object's content is kept.
     */
    public static class UserModel implements Serializable {
    }
}
