/*
 * Holds msg with a success flag, an Object message and obj, which nests ListModelX staff entries
 * that each hold their own ListModel rows. The names list and ListModel appear at two depths, so a
 * single row is reached as obj.list.get(i).list.get(j). No code here fills or checks these values.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceInMonthStatisticsInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel {
            /**
             * count is stored as given and is not derived from list, so it can differ from
             * list.size().
             */
            public int count;
            public ArrayList<ListModelX> list;

            /**
             * Groups rows under a staff_id and staff_name. Nothing here checks that each row's
             * staff_id matches the staff_id of its entry.
             */
            public static class ListModelX {
                public int staff_id;
                public String staff_name;
                public String show_hint;
                public ArrayList<ListModel> list;

                public static class ListModel {
                    public int leave_dur;
                    public String off_end_time;
                    public String process_date;
                    public String show_date;
                    /**
                     * These rows use _hour and _minute suffixes where the rows in
                     * AttenceInMineStatisticsListModel use _h and _min, so code that reads one row
                     * class cannot read the other.
                     */
                    public double late_dur_hour;
                    public double abs_dur_day;
                    public int abs_dur;
                    public int wr;
                    public int le_dur;
                    public String on_begin_time;
                    public String shift_date;
                    public Object adjuster;
                    public int id;
                    public int work_dur;
                    public double le_dur_minute;
                    public String status;
                    public double abs_dur_hour;
                    public int staff_id;
                    public double le_dur_hour;
                    public int late_dur;
                    public int ts_id;
                    public String on_time;
                    public double abs_dur_minute;
                    public double le_dur_day;
                    /**
                     * no_sign, show_check and work_dur appear in this row class but not in the
                     * Mine row class.
                     */
                    public int no_sign;
                    public int out_dur;
                    public double late_dur_minute;
                    public String off_time;
                    public Object adjust_date;
                    public int abs_cncl;
                    public String reg_info;
                    public String show_check;
                    public int seq_no;
                    public int plan_id;
                    public String show_hint;
                    public int shift_id;
                    public double late_dur_day;
                }
            }
        }
    }
}
