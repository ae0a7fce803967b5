/*
 * Wraps a success flag, a message and a HashMap from String to Integer; get returns null for a
 * missing key, so unboxing its result to int without a check throws NullPointerException.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.schedule;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduleHintModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;

        public HashMap<String, Integer> obj;


    }
}
