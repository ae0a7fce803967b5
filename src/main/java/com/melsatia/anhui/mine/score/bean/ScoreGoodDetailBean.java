/*
 * Models the response for one goods item: the same fields as a goods list entry plus two
 * attachment lists, goodsDesc and goodsImages, whose entry classes have identical fields but are
 * separate types.
 */
package com.melsatia.anhui.mine.score.bean;

import java.util.List;

public class ScoreGoodDetailBean {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean {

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
        /**
         * del_date, default_wh and deleter are typed Object, so any JSON value, including null, is
         * accepted.
         */
        public Object del_date;
        public String create_date;
        public int creator;
        public Object default_wh;
        public Object deleter;
        public int score;
        /**
         * Gson fills both lists from JSON arrays; a key absent from the response leaves the field
         * null rather than an empty list.
         */
        public List<GoodsDescBean> goodsDesc;
        public List<GoodsImagesBean> goodsImages;

        public static class GoodsDescBean {

            public int id;
            public int context_id;
            public String context_type;
            public String purpose;
            public String attach_name;
            public String file_path;
            public String file_url;
            public int attach_id;
            public int creator;
            public int comment_cnt;
            public int down_cnt;
        }

        public static class GoodsImagesBean {

            public int id;
            public int context_id;
            public String context_type;
            public String purpose;
            public String attach_name;
            public String file_path;
            public String file_url;

            public int attach_id;
            public int creator;
            public int comment_cnt;
            public int down_cnt;
        }
    }
}
