/*
 * Nests a result as msg, then a list of goods entries, and each goods entry holds its own list of
 * spec entries. Both the goods level and the spec level carry a select flag that defaults to
 * false. Counts such as goods_cnt and handy_cnt are strings, so they must be parsed before
 * arithmetic and checked for null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//购物车更新列表
public class StoreBuyCartListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel  implements Serializable {
        public String message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel  implements Serializable {

            /**
             * This select and the select on each entry in spec_goods are separate fields, and
             * nothing in these classes keeps them in step.
             */
            public boolean select;//选中

            public String class_path_name;//分类
            public String goods_name;//商品名称
            public String pic_url;

            public ArrayList<SpecGoodsModel> spec_goods;


            public static class SpecGoodsModel  implements Serializable {
                public boolean select;//选中

                public String class_path_name;//分类
                public String goods_cnt;//可借数量
                public String goods_code;//编码
                public String goods_id;
                public String goods_name;
                public String handy_cnt;//可借数量
                public String pic_url;
                public String spec;

            }
        }
    }
}
