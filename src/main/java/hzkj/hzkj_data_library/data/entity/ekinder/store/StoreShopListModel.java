/*
 * Holds one page of goods: the paging fields sit beside list, and each goods entry nests
 * spec_goods. Each spec entry mixes cart_goods_cnt, an int that defaults to 0, with the string
 * counts goods_cnt, handy_cnt, lend_cnt and order_goods_cnt, which default to null and must be
 * parsed before use.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//商品列表
public class StoreShopListModel  implements Serializable{

    public MsgModel msg;

    public static class MsgModel  implements Serializable{
        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel  implements Serializable{
            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;

            public ArrayList<ListModel> list;

            public static class ListModel  implements Serializable{
                public String class_path_name;
                public String goods_id;
                public String goods_name;
                public String pic_url;



                public ArrayList<SpecGoodsModel> spec_goods;

                public static class SpecGoodsModel  implements Serializable{

                    /**
                     * cart_goods_cnt is the only numeric count in SpecGoodsModel, so checking a
                     * cart of 3 against goods_cnt "5" works only after Integer.parseInt turns "5"
                     * into 5, and parseInt throws on null or non-numeric text.
                     */
                    public int cart_goods_cnt;//购物车数量
                    public String class_path_name;

                    public String goods_cnt;//可借 ---- 采购
                    public String goods_code;
                    public String goods_id;
                    public String goods_name;
                    public String handy_cnt;//可借 ---- 借用 --- 本地计算

                    public String lend_cnt;//已借 ---- 领用
                    public String order_goods_cnt;//----已采购 采购数量

                    public String unit_name;
                    public String spec;
                    public String pic_url;

                    /**
                     * notEnough is a plain boolean that this class does not derive from any count;
                     * it stays false until something sets it.
                     */
                    public boolean notEnough;//自定义的
                }
            }
        }
    }
}
