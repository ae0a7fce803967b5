/*
 * Data holder whose msg wraps a success flag, a message and a list of entries. Each entry is a
 * flat set of public fields with no methods.
 */
package com.melsatia.anhui.util.model;

import java.util.List;

/**
 * 专栏  专栏排版   第一次请求信息  岗位信息
 */

public class MakeBoardInfo {

    public MsgBean msg;


    public static class MsgBean {
        public boolean success;
        public Object message;
        /**
         * Null until set. A null list and an empty list are different states, and readers must
         * handle each one.
         */
        public List<ObjBean> obj;

        public static class ObjBean {

            /**
             * Fields typed Object accept any value, so their content has no fixed type here and
             * must be checked before casting.
             */
            public Object code;
            public String create_date;
            public Object level_3_name;
            public int context_id;
            public Object func_code;
            public Object default_show_sector;
            public Object default_content;
            public int id;
            public String is_top;
            public String name;
            public int seq_no;
            public int level;
            public String carried;
            public String org_name;
            public String open_level;
            public String org_type;
            public Object level_3_id;
            public String context_type;
            public int creator;
            public Object sector_width;
            public String sec_class;
            public String campus_fun;
            /**
             * is_summary is an int while is_top and carried are Strings; the ints read 0 and the
             * Strings null until set.
             */
            public int is_summary;
            public Object path_code;
            public int level_2_id;
            public Object other;
            public Object top_end_date;
            public int os_org_id;
            public int parent_id;
            public String c_allow_action;
            public String ogn_present_extent;
            public Object is_term_relevant;
            public String present_extent;
            public String level_2_name;
            public Object summary_name;
            public Object sc_id;
            public String mc_src;
            public String content_type;
            public Object event_notice;
        }
    }
}
