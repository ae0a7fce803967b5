package hzkj.hzkj_data_library.data.entity.ekinder.schedule;

import java.io.Serializable;

/**
 * Yes/no reply for the kinder check.
 */
public class ScheduleIfKinderModel implements Serializable {

    public MsgModel msg;

    /**
     * This nested class implements Serializable, like its outer class.
     */
    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        /**
         * A primitive that reads false when unset, so a missing answer reads as no.
         */
        public boolean obj;
    }
}
