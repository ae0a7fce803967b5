/*
 * Mirrors a generic response carrying success and message both at the top level and inside msg,
 * whose obj is an Object so that any payload type fits. The two success flags are separate fields
 * that can differ.
 */
package hzkj.hzkj_data_library.data.entity.result;

import java.io.Serializable;

public class ResultModel implements Serializable {

    /**
     * success : true
     * msg : {"success":true,"message":"","obj":""}
     * message :
     */

    public boolean success;
    public MsgModel msg;
    public String message;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * message :
         * obj :
         */

        public boolean success;
        public String message;
        public Object obj;
    }
}
