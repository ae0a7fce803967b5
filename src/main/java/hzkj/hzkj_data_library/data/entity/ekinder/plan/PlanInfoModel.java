/*
 * Holds the reply for one plan. msg wraps success, message and obj, and obj holds the plan's text,
 * dates and status values plus reminderList, the people attached to it as ReminderListModel
 * entries with id, name, picture URL and remark. Ids such as id, creator, task_id and user_id are
 * kept as Strings, so comparing them to numbers needs parsing.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.plan;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel implements Serializable{


            public String id;
            public String branch_id;
            public String creator;
            public String creator_name;
            public String content;
            public String pub_date;
            public String show_content;
            /**
             * is_executor, is_arranger, cf_task_count and task_count are boxed types, so they can
             * remain null. Unboxing a null one, as in if (is_executor), throws
             * NullPointerException.
             */
            public Boolean is_executor;
            public Boolean is_arranger;
            public String begin_date;
            public String sc_range;
            public String oneself_plan;
            public String create_date;
            public String reminder;
            public String task_status;
            public Integer cf_task_count;
            public String task_id;
            public String reminder_date;
            public String status;
            public String show_reminder_name;
            public String reminder_name;
            public Integer task_count;
            /**
             * reminderList is null until assigned, so check it before iterating.
             */
            public ArrayList<ReminderListModel>reminderList;

            public static class ReminderListModel implements Serializable{


                public String user_id;
                public String user_name;
                public String pic_url;
                public String unit_remark;

            }

        }
    }
}
