/*
 * Flat list response where success and message sit beside an obj list of entries with no msg
 * wrapper; message is typed Object, so callers must check its type before casting.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.branch;

import java.io.Serializable;
import java.util.ArrayList;

public class BranchListModel implements Serializable{

    public Object message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String bel_class;
        public String bel_level;
        public String branch_id;
        public String code;
        public String color;
        public String create_date;
        public String creator;
        public String date_flag;
        public String easemob_group_id;
        public String grade;
        /**
         * id and every other entry field, including numeric-looking ones such as seq_no and
         * parent_id, are Strings, so numeric comparison needs parsing and unset fields read null.
         */
        public String id;
        public String int_flag;
        public String level;
        public String loc_id;
        public String name;
        public String org_type;
        public String parent_id;
        public String pic_url;
        public String range;
        public String remark;
        public String seq_no;
        public String status;
        public String theme_class;
        public String upgrade_date;
    }
}
