/*
 * Holds a warehouse list result: msg carries message, success and a list of entries. Every entry
 * field is a String, including id, level, parent_id and seq_no, so a missing value reads as null
 * rather than empty or zero.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//仓库列表
public class StoreListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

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
             * id and parent_id are strings, so matching a child to its parent needs equals rather
             * than ==, and a null id must be guarded.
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
            /**
             * seq_no as a String sorts by text, so "10" comes before "9" unless the value is
             * parsed to a number first.
             */
            public String seq_no;
            public String status;
            public String theme_class;
            public String upgrade_date;

        }
    }

}
