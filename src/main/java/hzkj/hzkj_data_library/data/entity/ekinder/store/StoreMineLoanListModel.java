/*
 * Holds one page of loan orders: msg.obj carries the paging fields plus list, and each order in
 * list has its own goods_list. Unlike StoreLoanAddInfoModel, order_id, status and receive_status
 * here are strings, so code that moves values between the two models needs conversion.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//我的 = 领用列表
public class StoreMineLoanListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * The paging fields default to false and 0 when unset. An absent obj block means obj
             * is null, not an empty page, so obj and list both need null checks before use.
             */
            public boolean firstPage;
            public boolean lastPage;
            /**
             * With pageSize 10 and totalRow 25, a consistent totalPage would be 3. This class only
             * stores the numbers it receives and never computes or checks one from the others.
             */
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;

            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String brrw_org_name;
                public String brrwer_name;
                public String int_flag;
                public String order_date;
                public String order_id;
                public String order_no;
                public String org_name;
                public String picker_name;
                public String receive_status;
                public String sign_date;
                public String sign_img_url;
                public String status;

                public ArrayList<GoodsListModel> goods_list;


                public static class GoodsListModel implements Serializable {
                    public String goods_cnt;
                    public String goods_code;
                    public String goods_id;
                    public String goods_name;
                    public String pic_url;
                    public String spec;
                }
            }
        }
    }
}
