/*
 * Holds a paged list of work-time rows: msg wraps success, a String message and ObjModel, whose
 * paging counters accompany ListModel rows. These types do not implement Serializable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.worktime;

import java.util.ArrayList;

// 审核列表信息实体类
public class WorkTimeListModel {
    public MsgModel msg;

    public static class MsgModel {
        public ObjModel obj;
        public boolean success;
        /**
         * message is a String here, while the handle-list and info models type it as Object.
         */
        public String message;

        public static class ObjModel {
            /**
             * The counters read 0 and the page flags false when they are never assigned.
             */
            public int totalPage;
            public int totalRow;
            public int pageNumber;
            public int pageSize;
            public boolean firstPage;
            public boolean lastPage;
            /**
             * list is null until assigned, so check it for null before iterating.
             */
            public ArrayList<ListModel> list;

            public static class ListModel {
                public String check_day;
                public String status;
                public String data_show_date;
                public String end_date;
                public String apply_date;
                public int id;
                public String begin_date;
                /**
                 * apply_day and apply_hour are double and apply_minute is int, while the actual
                 * and check amounts stay Strings; for example, a half day holds 0.5 here but is
                 * the text "0.5" in WorkTimeInfoModel.
                 */
                public double apply_day;
                public int inst_id;
                public double apply_hour;
                public int apply_minute;
                public String check_minute;
                public String apply_reason;
                public String a_checker_name;
                public String check_hour;
                public String actual_day;
                public String actual_minute;
                public String extra_work_status;
                public String leave_cause_name;
                public String a_checker;
                public String actual_hour;
                public String org_name;
                public int org_id;
                public String a_check_opinion;
                public String unit;
                public String a_check_date;
                public String inst_name;
                public String applier_name;
                public int applier;
                public int process_id;
            }
        }
    }
}
