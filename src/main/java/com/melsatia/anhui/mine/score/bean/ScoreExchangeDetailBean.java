/*
 * Models a response envelope holding one exchange order in obj: goods description, quantity, score
 * cost, delivery address, shipment fields and order number, all as flat fields.
 */
package com.melsatia.anhui.mine.score.bean;

public class ScoreExchangeDetailBean {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean {

        public int out_cnt;
        public String spec;
        public String goods_name;
        public String mfr;
        public String brand;
        public String mu_name;
        /**
         * An int here, so a non-integer JSON value makes Gson fail to parse the response.
         */
        public int score;
        public String receiver;
        public String recv_addr;
        public String recv_tel;
        public String zip_code;
        public String recv_area;
        public String status;
        public String carry_no;
        public String carrier_name;
        public String delivery_date;
        public String create_date;
        public String order_no;
        public String first_pic;
    }
}
