/*
 * Holds msg with a success flag, an Object message and obj with two int counters.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttencePunchCardNumberInfoModel implements Serializable {

    /**
     * Nested types are Serializable as well.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * Both are primitive ints that default to 0, so a counter that was never set reads as
             * zero.
             */
            public int have_clock_number;
            public int no_clock_number;

        }
    }
}
