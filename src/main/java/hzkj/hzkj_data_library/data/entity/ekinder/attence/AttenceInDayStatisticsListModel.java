/*
 * Holds msg with a success flag, an Object message and obj as a list of records. Each record has
 * the same fields and types as the single obj in AttenceDepartmentInfoModel. The two are separate
 * classes, so a change to one is not carried over to the other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceInDayStatisticsListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        /**
         * Null until assigned. Each element is a separate ObjModel, so the caller must add up any
         * totals across elements; for example, records with cd_count 2 and 3 give 5.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel {

            public Object bel_class;
            public int wdk_count;
            public int yd_count;
            public Object theme_class;
            public int level;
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
