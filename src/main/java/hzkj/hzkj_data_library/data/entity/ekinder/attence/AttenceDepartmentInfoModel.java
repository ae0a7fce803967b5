/*
 * Holds msg with a success flag, a message of any type and obj, a single record that mixes int
 * counters, text fields and Object-typed fields. It has no logic, so unset int fields read 0 and
 * unset reference fields read null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceDepartmentInfoModel implements Serializable {


    /**
     * Nested classes are Serializable too, so the whole response can be serialized.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        /**
         * Declared as Object, so its runtime type depends on what was assigned. Check for null
         * before casting it or calling toString() on it.
         */
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public Object bel_class;
            public int wdk_count;
            public int yd_count;
            public Object theme_class;
            public int level;
            /**
             * easemob_group_id is a long, while the other ids are ints, so it can hold values
             * above Integer.MAX_VALUE (2147483647).
             */
            public long easemob_group_id;
            public int creator;
            public int parent_id;
            public Object date_flag;
            public String name;
            public Object int_flag;
            public String remark;
            public int qj_count;
            public String status;
            public String color;
            public Object grade;
            public String org_type;
            public String upgrade_date;
            public Object loc_id;
            public Object code;
            public String pic_url;
            public Object bel_level;
            public int branch_id;
            public int zc_count;
            public int seq_no;
            public int id;
            public String range;
            public String create_date;
            public int cd_count;
        }
    }
}
