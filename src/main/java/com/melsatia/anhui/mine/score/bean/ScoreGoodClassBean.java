package com.melsatia.anhui.mine.score.bean;

import java.util.List;

/**
 * Gson model for the goods categories. Each ObjBean becomes one ScoreExchangeFragment, and its id
 * is sent as class_id.
 */
public class ScoreGoodClassBean {


    /**
     * success : true
     * obj : [{"id":1,"class_name":"默认","status":"10","del_date":null,"create_date":"2017-11-24 15:54:10","creator":1,"deleter":null},{"id":2,"class_name":"天窗","status":"10","del_date":null,"create_date":"2017-11-24 15:55:54","creator":1,"deleter":null}]
     * message : null
     */

    public boolean success;
    public Object message;
    public List<ObjBean> obj;

    public static class ObjBean {
        /**
         * id : 1
         * class_name : 默认
         * status : 10
         * del_date : null
         * create_date : 2017-11-24 15:54:10
         * creator : 1
         * deleter : null
         */

        public int id;
        /**
         * Category label, for example 默认 in the sample above.
         */
        public String class_name;
        public String status;
        public Object del_date;
        public String create_date;
        public int creator;
        public Object deleter;
    }
}
