/*
 * Holds two independent lists under msg, process entries and leave-cause entries, each item a flat
 * set of public fields; nothing in this code links an entry in one list to the other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.worktime;

import java.io.Serializable;
import java.util.ArrayList;

// 工作日信息实体类
public class WorkTimeTypeListModel implements Serializable {
    /**
     * The outer class, MsgModel, ObjModel and the two list item types are Serializable.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public ObjModel obj;
        public boolean success;
        /**
         * message is Object, so whatever value is assigned must be Serializable for the model to
         * serialize.
         */
        public Object message;


        public static class ObjModel implements Serializable {
            public ArrayList<ProcessListModel> processList;
            public ArrayList<LeaveCauseListModel> leaveCauseList;

            public static class ProcessListModel implements Serializable {
                public String process_name;
                /**
                 * version and the id fields are int and read 0 when unset.
                 */
                public int version;
                public int branch_id;
                public String process_code;
                public int class_id;
                public int id;
                public String start_form;
            }

            public static class LeaveCauseListModel implements Serializable {
                public String unit;
                /**
                 * am_time and pm_time are double while day, half_day and astrict are int, so unset
                 * numbers read 0.0 and 0.
                 */
                public double pm_time;
                /**
                 * deduct_way is Object; it must hold a Serializable value for serialization to
                 * succeed, and readers should use instanceof before casting it.
                 */
                public Object deduct_way;
                public int day;
                public String account;
                public String parent_code;
                public double am_time;
                public String data_field;
                public String alias;
                public int half_day;
                public int branch_id;
                public String upload_pictures;
                public int astrict;
                public String name;
                public int id;
            }
        }
    }
}
