/*
 * Wraps one ObjModel with two int fields; is_work_date is an int rather than a boolean, and both
 * read 0 when unset.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;

public class SicknessHolidayInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

    public static class ObjModel implements Serializable{
            public int  is_work_date;
            public int  un_deal_count;
        }
    }
}
