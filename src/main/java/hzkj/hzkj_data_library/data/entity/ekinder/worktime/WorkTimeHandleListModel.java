/*
 * Holds a paged list of work-time task rows: msg wraps success, an Object message and ObjModel,
 * whose paging counters accompany the ListModel rows. None of these types implements Serializable,
 * so an instance cannot go through Java object serialization.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.worktime;

import java.util.ArrayList;

public class WorkTimeHandleListModel {
    public MsgModel msg;

    public static class MsgModel {
        public ObjModel obj;
        public boolean success;
        /**
         * message is typed Object, so it may hold a String, null or any other value; check it with
         * instanceof instead of casting blindly.
         */
        public Object message;

        public static class ObjModel {
            public int totalPage;
            public int totalRow;
            public int pageNumber;
            public int pageSize;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel {
                /**
                 * Hours, minutes and days here are Strings, while WorkTimeListModel types
                 * apply_day and apply_hour as double and apply_minute as int, so copying between
                 * the two needs parsing.
                 */
                public String apply_hour;
                public String check_day;
                public String char_flag;
                public String finish_date;
                public String apply_minute;
                /**
                 * context_id, inst_id, operator, process_id, id, applier and assigner are int and
                 * read 0 when unset, while parent_id is a String.
                 */
                public int context_id;
                public String result;
                public int inst_id;
                public int operator;
                public int process_id;
                public String sector_code;
                public String type_action;
                public String status;
                public String assign_date;
                public String parent_id;
                public String operator_name;
                public String apply_day;
                public String check_hour;
                public String actual_minute;
                public String tache_name;
                public String int_flag;
                public String result_detail;
                public String content;
                public String actual_day;
                public String leave_cause_name;
                public String applyer_name;
                public String actual_hour;
                public String apply_date;
                public String check_minute;
                public String type_name;
                public String task_type;
                public String apply_reason;
                public String task_title;
                public int id;
                public String context_type;
                public int applier;
                public int assigner;
                public String assigner_name;
            }
        }
    }
}
