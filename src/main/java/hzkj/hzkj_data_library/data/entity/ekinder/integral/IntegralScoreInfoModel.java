/*
 * Wraps a single result: msg holds a success flag, a message and obj, which here is plain text
 * rather than a nested object.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.integral;

import java.io.Serializable;

public class IntegralScoreInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public String message;
        public String obj;
    }
}
