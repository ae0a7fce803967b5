/*
 * Holds a list of garden-stand type records: msg carries a success flag, a message and obj, a list
 * of records with forty-three String fields and no methods.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.gardenstand;

import java.io.Serializable;
import java.util.ArrayList;

public class GardenStandTypeListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        /**
         * message is declared Object, so callers must test its type before treating it as text;
         * obj holds many records, where GardenStandInfoModel holds a single obj.
         */
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            /**
             * Every field here is a String, even seq_no and level, so sorting records by them
             * compares text: "10" sorts before "9".
             */
            public String ogn_present_extent;
            public String seq_no;
            public String module_id;
            public String summary_name;
            public String mc_src;
            public String top_end_date;
            public String id;
            public String is_summary;
            public String level;
            public String default_content;
            public String is_term_relevant;
            public String sc_id;
            public String creator;
            public String is_work_check;
            public String level_2_name;
            public String carried;
            public String campus_fun;
            public String level_3_name;
            /**
             * parent_id is a String as well, so a record can only be matched to its parent by
             * string equality with another record's id.
             */
            public String parent_id;
            public String event_notice;
            public String sector_width;
            public String open_level;
            public String content_type;
            public String context_id;
            public String name;
            public String sec_class;
            public String is_top;
            public String other;
            public String sector_hint;
            public String create_date;
            public String os_org_id;
            public String org_type;
            public String default_show_sector;
            public String present_extent;
            public String context_type;
            public String level_3_id;
            public String level_2_id;
            public String org_name;
            public String code;
            public String c_allow_action;
            public String func_code;
            public String org_id;
            public String path_code;
        }
    }
}
