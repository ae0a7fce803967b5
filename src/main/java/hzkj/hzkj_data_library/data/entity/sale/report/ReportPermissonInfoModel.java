/*
 * Wraps a single yes/no result: msg.obj is a primitive boolean beside success and message, so an
 * unset obj reads as false.
 */
package hzkj.hzkj_data_library.data.entity.sale.report;

import java.io.Serializable;

public class ReportPermissonInfoModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    public static class UserModel implements Serializable {

    }

    public static class MsgModel implements Serializable {

        public String message;
        public boolean obj;
        public boolean success;

    }

}
