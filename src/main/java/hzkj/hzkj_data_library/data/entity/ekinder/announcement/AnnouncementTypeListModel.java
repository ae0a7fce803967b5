/*
 * Holds msg with a success flag, a message and obj as a list of ObjModel records, each a flat set
 * of String fields. Nothing validates or converts these fields, so flag-like, numeric and date
 * values all stay text, and any of them may be null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.announcement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AnnouncementTypeListModel implements Serializable {

    /**
     * Outer class, MsgModel and ObjModel are all Serializable, so an instance with msg set can
     * be serialized.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        /**
         * A list rather than a single object. It is null until assigned, and an empty list is a
         * separate state from null.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String module_id;
            public String is_work_check;
            public String present_extent;
            public String level_2_id;
            public String sector_width;
            public String summary_name;
            public String level_3_id;
            public String creator;
            public String id;
            public String is_summary;
            /**
             * seq_no is a String, so sorting on it compares text: "10" sorts before "9" unless
             * both are first parsed as numbers.
             */
            public String seq_no;
            public String other;
            public String default_content;
            public String level_2_name;
            public String carried;
            public String sc_id;
            public String content_type;
            public String code;
            public String level;
            public String path_code;
            public String org_name;
            public String ogn_present_extent;
            public String parent_id;
            public String sec_class;
            /**
             * is_top, is_summary and is_work_check are Strings, not booleans, so their values must
             * be compared as text after a null check.
             */
            public String is_top;
            public String level_3_name;
            public String func_code;
            public String top_end_date;
            public String c_allow_action;
            public String os_org_id;
            public String org_id;
            public String event_notice;
            public String is_term_relevant;
            public String campus_fun;
            public String name;
            public String context_type;
            public String open_level;
            public String context_id;
            public String mc_src;
            public String create_date;
            public String org_type;
            public String default_show_sector;
        }
    }
}
