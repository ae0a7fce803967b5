/*
 * Models the paged goods response parsed by ScoreExchangeFragment: obj.totalRow drives its
 * load-more check and obj.list feeds ScoreExchangeFragmentAdapter, which reads goods_name,
 * first_pic, score and id from each ListBean.
 */
package com.melsatia.anhui.mine.score.bean;

import java.util.List;

public class ScoreExchangeFragmentBean {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean {

        /**
         * Compared against the requested page size; while it is larger, another pull-up grows the
         * page by ten.
         */
        public int totalRow;
        public int pageSize;
        public boolean lastPage;
        public int totalPage;
        public boolean firstPage;
        public int pageNumber;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String goods_name;
            public String goods_code;
            public String class_name;
            public int class_id;
            public String spec;
            public String mfr;
            public String brand;
            public String mu_name;
            public int mu_id;
            public String first_pic;
            public String status;
            public Object del_date;
            public String create_date;
            public int creator;
            public Object default_wh;
            public Object deleter;
            public int score;
        }
    }
}
