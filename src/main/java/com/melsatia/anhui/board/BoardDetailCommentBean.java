/*
 * Plain data holder for one page of board comments, whose field names mirror the JSON keys in the
 * sample payloads shown in its comments.
 */
package com.melsatia.anhui.board;

import java.util.List;

public class BoardDetailCommentBean {


    /**
     * msg : {"success":true,"obj":{"list":[],"totalPage":0,"pageNumber":1,"firstPage":false,"lastPage":false,"totalRow":0,"pageSize":15},"message":null}
     */

    public MsgBean msg;

    public static class MsgBean {
        /**
         * success : true
         * obj : {"list":[],"totalPage":0,"pageNumber":1,"firstPage":false,"lastPage":false,"totalRow":0,"pageSize":15}
         * message : null
         */

        public boolean success;
        /**
         * Holds the page; BoardCommentRecyclerViewAdapter reads only its list.
         */
        public ObjBean obj;
        public Object message;

        public static class ObjBean {
            /**
             * list : []
             * totalPage : 0
             * pageNumber : 1
             * firstPage : false
             * lastPage : false
             * totalRow : 0
             * pageSize : 15
             */

            public int totalPage;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int totalRow;
            public int pageSize;
            /**
             * Comments on the current page; the adapter indexes it by row position and uses its
             * size as the item count.
             */
            public List<ListBean> list;

            public static class ListBean {
                public int id;
                public int context_id;
                public String context_type;
                public String content;
                public int attach_cnt;
                public int creator;
                public String create_date;
                public String update_user_name;
                public String update_date;
                public String name;
                public String sta_degree;
                public String essential;
                public String visable;
                public String nice_name;
                public String pic_url;
                public List<?> context_attach_list;
            }
        }
    }
}
