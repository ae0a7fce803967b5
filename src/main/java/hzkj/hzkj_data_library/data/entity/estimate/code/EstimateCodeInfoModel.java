/*
 * Has the same shape as the banner model: msg holds success, message and a String obj, and both
 * types are Serializable.
 */
package hzkj.hzkj_data_library.data.entity.estimate.code;

import java.io.Serializable;

public class EstimateCodeInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public String obj;
    }
}
