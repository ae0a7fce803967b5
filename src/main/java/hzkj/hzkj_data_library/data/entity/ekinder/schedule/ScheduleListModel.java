/*
 * Holds a list of records in MsgModel.obj with the same twelve String fields found in
 * ScheduleInfoModel's ObjModel but without scope, color or reminder list; the two ObjModel classes
 * are separate types, so neither can be assigned to the other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.schedule;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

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
            public String begin_date;
        }
    }
}
