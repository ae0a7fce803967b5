/*
 * Wraps a result whose msg carries a success flag, a message and a single String obj.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;

public class ResultObjModel {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public String obj;
    }
}
