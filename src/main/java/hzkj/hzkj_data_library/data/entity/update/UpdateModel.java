/*
 * Carries a plain result in which msg.obj is a single String, not a nested object, beside success
 * and message.
 */
package hzkj.hzkj_data_library.data.entity.update;

import java.io.Serializable;

public class UpdateModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    public static class UserModel {

    }

    public static class MsgModel {

        public String message;
        public String obj;
        public boolean success;

    }

}
