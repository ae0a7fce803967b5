/*
 * Holds a single schedule reply whose record has the same fields as the entries of
 * MainScheduleListModel and ContactScheduleListModel. Dates, times and remind settings are all
 * kept as strings, so any parsing or comparison is left to the code that reads them.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;

/**
 * One schedule: msg.obj is the record.
 */
public class MainScheduleInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String cust_id;
            public String title;
            public String content;
            public String act_type;
            public String event_type;
            public String sch_date;
            public String begin_time;
            public String end_time;
            public String remind_adv;
            public String remind_cnt;
            public String remind_time;
            public String actors;
            public String creator;
        }
    }
}
