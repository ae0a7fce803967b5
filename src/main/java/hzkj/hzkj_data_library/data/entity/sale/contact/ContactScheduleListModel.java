/*
 * Wraps a follow-up list reply: the outer object holds msg, msg holds obj, and obj pairs a row
 * count with one list of schedule entries. All nested classes are static and Serializable, so none
 * keeps a reference to an enclosing instance.
 */
package hzkj.hzkj_data_library.data.entity.sale.contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged follow-up list: msg.obj holds totalRow and list.
 */
public class ContactScheduleListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {

            /**
             * A plain int, not taken from list.size(), so it can differ from the number of entries
             * held and reads 0 if never set.
             */
            public int totalRow;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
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
}
