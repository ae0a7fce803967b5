/*
 * A page of plans. obj carries pageSize, totalRow, totalPage, pageNumber, firstPage and lastPage
 * plus list, whose ListModel entries repeat most of the fields of PlanInfoModel's ObjModel. List
 * entries have no sc_range, task_id, reminder_name or reminderList; those exist only on the detail
 * model.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.plan;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanListModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable{


        public String message;
        public ObjModel obj;
        public boolean success;
        public static class ObjModel implements Serializable{

            public int pageSize;
            public int totalRow;
            public int totalPage;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel>list;

            public static class ListModel implements Serializable{

                public String id;
                public String branch_id;
                public String creator;
                public String creator_name;
                public String content;
                public String pub_date;
                public String show_content;
                /**
                 * Boxed Boolean and Integer fields can stay null. Test with
                 * Boolean.TRUE.equals(is_executor), or check for null before unboxing, since
                 * unboxing null throws NullPointerException.
                 */
                public Boolean is_executor;
                public Boolean is_arranger;
                public String begin_date;
                public String reminder_date;
                public String oneself_plan;
                public String create_date;
                public String reminder;
                public String task_status;
                public Integer cf_task_count;
                public String status;
                public String show_reminder_name;
                public Integer task_count;
            }
        }



    }
}
