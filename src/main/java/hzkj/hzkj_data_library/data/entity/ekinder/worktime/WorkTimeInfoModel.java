/*
 * Holds one work-time record: msg wraps success, an Object message and one ObjModel whose fields
 * mix int ids with String amounts and dates.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.worktime;

import java.io.Serializable;

// 信息实体类
public class WorkTimeInfoModel implements Serializable {
    /**
     * The outer class and its nested types all implement Serializable.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public ObjModel obj;
        public boolean success;
        /**
         * Because this field is Object inside a Serializable type, any value put here must itself
         * be Serializable, or serializing the model throws NotSerializableException.
         */
        public Object message;

        public static class ObjModel implements Serializable {
            public int org_id;
            /**
             * Dates stay as Strings and this class fixes no format for them, so comparing or
             * parsing them is left to callers.
             */
            public String apply_date;
            public String org_name;
            public int id;
            public String begin_date;
            public String apply_minute;
            public String apply_reason;
            public int inst_id;
            public String leave_cause_name;
            public String end_date;
            public String check_day;
            public String apply_hour;
            public String check_minute;
            public String extra_work_status;
            public String a_checker_name;
            public String deduct_way;
            public String status;
            public String check_hour;
            public String actual_day;
            public String actual_minute;
            public String apply_day;
            public String a_checker;
            /**
             * applier and leave_cause_id are int, so an absent value reads as 0, which callers
             * cannot tell from a real 0.
             */
            public int applier;
            public int leave_cause_id;
            public String actual_hour;
            public String tache_temp_code;
            public String a_check_opinion;
            public String a_check_date;
            public String applier_name;
        }
    }
}
