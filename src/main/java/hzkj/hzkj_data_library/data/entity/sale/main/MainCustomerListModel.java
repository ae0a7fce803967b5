/*
 * Wraps a paged customer reply: msg.obj pairs a row count with a list of ListModel rows. Each row
 * declares both the customer fields of CustomerInfoModel and the schedule fields of
 * MainScheduleInfoModel in one flat class. Any field a record does not set stays null, or 0 for
 * the int fields. All levels are static and Serializable.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged customer list: msg.obj holds totalRow and list.
 */
public class MainCustomerListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {

            /**
             * An int that stays 0 if never set, and is kept apart from list.size(), so the two can
             * differ.
             */
            public int totalRow;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public int id;
                public String kinder_name;
                public String cust_level;
                public String src;
                public String area_code;
                public String area_name;
                public String address;
                public String telephone;
                public int creator;
                public int special_attention;
                /** the contact follow list's records are the customer's schedules */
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
            }
        }
    }
}
