/*
 * Models a response envelope whose obj is a single address record with the same fields as an
 * address list entry, but without Serializable.
 */
package com.melsatia.anhui.mine.score.bean;

public class ScoreDefaultAddressBean {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean {

        public int id;
        public int user_id;
        public String receiver;
        public String recv_addr;
        public String recv_tel;
        public String zip_code;
        public String area_code;
        public String recv_area;
        public int is_default;
        public String status;
        public String create_date;
    }
}
