/*
 * Holds one detailed record inside MsgModel.obj: text fields for dates, creator, scope, color and
 * reminder, plus a reminderList of ReminderListModel entries. Every field is a String or a list,
 * so no date or id is parsed or typed here.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.schedule;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;

        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public String branch_id;
            public String reminder_date;
            public String id;
            public String oneself_plan;
            public String status;
            public String content;
            public String create_date;

            public String creator;
            public String creator_name;

            public String pub_date;
            public String reminder;
            public String scope_id;
            public String color;

            public String reminder_name;
            public String begin_date;

            public String show_branch_id;
            public String sc_range;
            public String scope_name;


            /**
             * reminderList is null unless assigned; an empty list and a missing list are different
             * states for code that loops over it.
             */
            public ArrayList<ReminderListModel> reminderList;

          /**
           * Each entry keeps its own id and user_id as separate Strings.
           */
          public static class ReminderListModel  implements Serializable {
                public String id;
                public String user_id;
                public String name;
                public String pic_url;
                public String unit_remark;
                public String user_name;
            }
        }
    }
}
