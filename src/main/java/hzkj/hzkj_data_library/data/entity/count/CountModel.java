/*
 * Wraps a msg object holding a success flag, a message and a String obj; the fields are public and
 * have no logic.
 */
package hzkj.hzkj_data_library.data.entity.count;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 */

@SuppressWarnings("all")
public class CountModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public String obj;
    }
}
