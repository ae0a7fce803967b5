/*
 * Plain data holder for one detailed item, nested as msg, then obj, then content, with no methods
 * of its own. Every field is public and mutable, so callers fill and read the fields directly.
 * Ints and booleans start at 0 and false and references at null until set.
 */
package com.melsatia.anhui.util.model;

public class BoardDetailInfo {

    public MsgBean msg;

    public static class MsgBean {
        public boolean success;
        /**
         * Typed Object, so it accepts any value and has no fixed type here; readers must check the
         * runtime type before casting.
         */
        public Object message;
        public ObjBean obj;

        public static class ObjBean {

            public String contentType;
            public int channel_id;
            public ContentBean content;
            public Object attachment;
            public int parent_id;
            public int sector_id;

            /**
             * Mixes String, int and Object fields; like message above, each Object field carries
             * no fixed type.
             */
            public static class ContentBean {

                public int id;
                public Object top_end_date;
                public String status_date;
                public int view_cnt;
                public int praise_cnt;
                public Object src_context_type;
                public Object src_context_id;
                public String author_name;
                public String status;
                public Object derive_from;
                public int creator;
                public String content;
                public Object remark;
                public String is_top;
                public Object pic_url;
                public String title;
                public Object original;
                public Object version;
                public String creator_name;
                public Object summary_content;
                public String content_type;
                public int checker;
                public int branch_id;
                public Object attach_id;
                public String sub_title;
                public int comment_cnt;

                public Object additional_info;
                public Object dir_name;
                public Object honor_rank_id;
                public Object term_id;
                public String sector_name;
                public Object class_name;
                public String create_date;
                /**
                 * This sector_id is separate from the one on ObjBean; nothing here keeps the two
                 * equal.
                 */
                public int sector_id;
                public String come_time;
            }
        }
    }




}
