/*
 * Plain data holder for a paged list of content items, the same shape as
 * CommunityExpertGuideRvBean but with typed fields. Paging values and counts such as view_cnt,
 * praise_cnt and comment_cnt are ints, which default to 0 when unset. Fields declared as Object,
 * like pic_url, gd_url and src_context_id, accept any value and must be checked for null and cast
 * or turned to text before use. No object field has an initializer, so msg, obj and list are null
 * until assigned.
 */
package com.melsatia.anhui.community.bean;

import java.util.List;

public class CommunityTeachObBean {

    public MsgBean msg;

    public static class MsgBean {

        public Object message;
        public ObjBean obj;
        public boolean success;


        public static class ObjBean {

            /**
             * Ints here can be used directly in arithmetic; totalPage of 0 means no pages were
             * given.
             */
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;
            public int pageSize;
            public int pageNumber;
            public int totalPage;
            public List<ListBean> list;


            public static class ListBean {

                /**
                 * Object fields keep whatever runtime type was assigned; calling toString on a
                 * null one throws NullPointerException.
                 */
                public Object additional_info;
                public String author_name;
                public int browse;
                public String come_time;
                public int comment_cnt;
                public String content;
                public int content_id;
                public String content_type;
                public String create_date;
                public int creator_id;
                public Object gd_url;
                public int id;
                public String is_top;
                public String join_way;
                public int org_id;
                public int os_org_id;
                public int parent_id;
                /**
                 * Unlike the String pic_url in CommunityExpertGuideRvBean, this one needs a cast
                 * or String.valueOf before being passed as a URL.
                 */
                public Object pic_url;
                public int praise;
                public int praise_cnt;
                public int sec_id;
                public String sec_name;
                public int sector_content_org_id;
                public String sector_content_status;
                public int sector_id;
                public String sel_date;
                public String sel_name;
                public Object src_context_id;
                public Object src_context_type;
                public Object src_sector_name;
                public String status;
                public String status_date;
                public String sub_title;
                public String title;
                public Object top_end_date;
                public String video_url;
                public int view_cnt;
                public Object work_arrange_name;
            }
        }
    }
}
