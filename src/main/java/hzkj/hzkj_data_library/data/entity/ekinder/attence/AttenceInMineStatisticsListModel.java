/*
 * Holds msg with a success flag, an Object message and obj as a list of ObjModel groups. Each
 * group has display fields, counters and its own list of ListModel rows. Each row keeps many
 * duration values side by side as plain fields, and none of them is computed from another here.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceInMineStatisticsListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel {
            public String show_hint;
            /**
             * size and count are separate ints with no link to list, so either one can differ from
             * list.size().
             */
            public int size;

            public int minute;
            public int type;
            public String name;
            public String color;
            public int count;
            /**
             * Null until assigned, so check it before iterating.
             */
            public ArrayList<ListModel> list;

            public static class ListModel {

                public String process_date;
                /**
                 * le_dur is an int, but le_dur_h, le_dur_min and le_dur_day are doubles.
                 * leave_dur_h and leave_dur_min are ints, so the two groups of fields differ in
                 * type.
                 */
                public int le_dur;
                public int leave_dur_h;
                public int id;
                public Object adjust_date;
                public int out_dur_h;
                public String shift_date;
                public String status;
                public String reg_info;
                public String on_begin_time;
                public int abs_cncl;
                public String shift_name;
                public Object adjuster;
                /**
                 * late_dur is an int, while late_dur_h, late_dur_min and late_dur_day are doubles,
                 * so only the suffixed fields can hold fractions such as 0.5.
                 */
                public int late_dur;
                public double le_dur_day;
                public int staff_id;
                public int work_dur_h;
                public String off_time;
                public String show_date;
                public int abs_dur;
                public double le_dur_min;
                public double abs_dur_h;
                public double abs_dur_day;
                public double late_dur_h;
                public String staff_name;
                public int leave_dur_min;
                public int wr;
                public int work_dur_min;
                public int leave_dur;
                public String show_hint;
                public String off_end_time;
                public int out_dur_min;
                public String schd_name;
                public int ts_id;
                public double late_dur_min;
                public String on_time;
                public int shift_id;
                public double le_dur_h;
                public double late_dur_day;
                public double abs_dur_min;
                public int out_dur;
                public int plan_id;
            }
        }
    }
}
