/*
 * Holds a code response: msg carries success, message and a string obj, alongside version and
 * contextPath; UserModel has no fields, so user carries no data.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.user;

import java.io.Serializable;

public class UserCodeModel implements Serializable {

    public MsgModel msg;
    public UserModel user;
    public String version;
    public String contextPath;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public String obj;
    }

    public static class UserModel implements Serializable {

    }
}
