/*
 * Holds msg with a success flag, an Object message and obj, a single record of int counters plus
 * two name Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceInDayStatisticsListInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel {

            /**
             * The counters are primitive ints, so a counter that was never set reads 0, exactly
             * like a real zero.
             */
            public int wdk_count;
            public int yd_count;
            public int zc_count;
            public String zd_name;
            public int zt_count;
            public int qk_count;
            public String cd_name;
            public int qj_count;
            public int cd_count;
        }

    }
}
