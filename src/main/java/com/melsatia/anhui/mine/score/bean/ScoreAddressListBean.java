/*
 * Models a paged response envelope of address records: a success flag, a message typed as Object,
 * and obj with paging counters and the list. Every level implements Serializable, so the whole
 * tree can go into an Intent or Bundle when the list it holds is serializable.
 */
package com.melsatia.anhui.mine.score.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreAddressListBean implements Serializable {

    public boolean success;
    public ObjBean obj;
    public Object message;

    public static class ObjBean implements Serializable {

        public int totalRow;
        public int pageSize;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageNumber;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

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
}
