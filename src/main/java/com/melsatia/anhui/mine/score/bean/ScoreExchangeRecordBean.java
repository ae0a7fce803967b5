/*
 * Models a paged list of exchange records, each with goods fields, quantity, score, status,
 * delivery address and shipment fields.
 */
package com.melsatia.anhui.mine.score.bean;

import java.util.List;

public class ScoreExchangeRecordBean {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean {

        public int totalRow;
        public int pageSize;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageNumber;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String first_pic;
            public String goods_code;
            public int out_cnt;
            public String goods_name;
            public String mfr;
            public String brand;
            public String mu_name;
            public int score;
            public String spec;
            public String status;
            public int int_flag;
            public String un_name;
            /**
             * order_no, carry_no and delivery_date are typed Object, so Gson takes any JSON value
             * there: null stays null, a string becomes String and a number becomes Double.
             */
            public Object order_no;

            public String recv_addr;
            public String recv_area;
            public String carrier_name;
            public Object carry_no;
            public String create_date;
            public Object delivery_date;
        }
    }
}
