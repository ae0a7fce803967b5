/*
 * Holds a flat list of goods entries wrapped in msg. Each entry has a code, id, name, available
 * count, picture URL and warehouse name, all as strings, so a missing count reads as null rather
 * than 0.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//商品列表说明
public class StoreShopInfoListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String goods_code;
            public String goods_id;
            public String goods_name;
            public String handy_cnt;
            public String pic_url; //可为null
            public String wh_name;
        }
    }
}
