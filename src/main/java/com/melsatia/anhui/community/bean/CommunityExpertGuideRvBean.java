/*
 * Plain data holder for one paged list response: a message wrapper with a success flag and text, a
 * page object with paging flags and counts, and a list of content items. It has no logic; all
 * fields are public and mutable, and readers and writers work on them directly. Every paging value
 * and every item field is held as a String, so counts such as totalRow or praise_cnt must be
 * parsed before any arithmetic or numeric comparison.
 */
package com.melsatia.anhui.community.bean;

import java.util.List;

public class CommunityExpertGuideRvBean {

    /**
     * No field has an initializer, so msg, obj and list stay null until assigned; readers must
     * check each level before going deeper.
     */
    public MsgBean msg;

    public static class MsgBean {

        public String message;
        public ObjBean obj;
        public boolean success;


        public static class ObjBean {
            public boolean firstPage;
            public boolean lastPage;
            /**
             * These are strings, unlike the int paging fields in CommunityTeachObBean and
             * CommunityListInfo; compare them only after parsing, since as strings "10" sorts
             * before "9".
             */
            public String pageNumber;
            public String pageSize;
            public String totalPage;
            public String totalRow;
            public List<ListBean> list;

            /**
             * Count fields such as browse, view_cnt and comment_cnt are text, and Integer.parseInt
             * throws on an empty or non-numeric value.
             */
            public static class ListBean {

                public String come_time;
                public String gd_url;
                public String is_top;
                public String browse;
                public String content;
                public String additional_info;
                public String id;
                public String join_way;
                public String video_url;
                public String status;
                public String sector_content_status;
                public String parent_id;
                public String src_sector_name;
                public String org_id;
                public String top_end_date;
                public String sector_content_org_id;
                public String content_id;
                public String status_date;
                public String sub_title;
                public String work_arrange_name;
                public String sec_name;
                public String title;
                public String praise_cnt;
                public String sec_id;
                public String content_type;
                public String create_date;
                public String praise;
                public String view_cnt;
                public String sector_id;
                public String creator_id;
                public String os_org_id;
                public String src_context_id;
                public String pic_url;
                public String comment_cnt;
                public String author_name;
                public String src_context_type;
                public String sel_date;
                public String sel_name;
            }
        }
    }
}
