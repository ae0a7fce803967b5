/*
 * Holds a single goods description: msg.obj is one ObjModel, not a list. goods_id is an int that
 * reads 0 when unset, and the remaining fields, such as spec, unit_name and mfr, are strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;

//商品说明
public class StoreShopInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;

        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public String class_path_name;// 分类等级
            public String goods_code;// 商品编码
            /**
             * goods_id is an int here but a String in StoreShopInfoListModel, so matching records
             * between the two needs a conversion.
             */
            public int goods_id;
            public String goods_name;// 商品名称
            public String in_site_names;// CZX_DY
            public String mfr;// XXX生产厂
            public String pic_url;//可为空
            public String spec;// 规格
            public String unit_name;// 单位
        }
    }

}
