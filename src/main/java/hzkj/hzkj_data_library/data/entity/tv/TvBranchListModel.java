/*
 * Holds a list of branch entries under msg.obj, as nested classes with public fields and no
 * methods. There are no paging counters, and each entry mixes int ids with many String fields.
 */
package hzkj.hzkj_data_library.data.entity.tv;

import java.io.Serializable;
import java.util.ArrayList;

public class TvBranchListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int branch_id;
            public String bel_class;
            public String bel_level;
            public String code;
            public String color;
            public String date_flag;
            /**
             * int_flag and seq_no are Strings, so sorting them as text puts "10" before "9". They
             * must be parsed to compare them as numbers.
             */
            public String int_flag;
            public String loc_id;
            public String grade;
            public String name;
            public String org_type;
            public String pic_url;
            public String range;
            public String remark;
            public String seq_no;
            public String status;
            public String theme_class;
            public String upgrade_date;
            public int id;
            public int level;
            public int parent_id;
            /**
             * easemob_group_id is the only long field, so it can hold values beyond the int range
             * of the other ids.
             */
            public long easemob_group_id;
            public int creator;
            public String create_date;

        }

    }

}
