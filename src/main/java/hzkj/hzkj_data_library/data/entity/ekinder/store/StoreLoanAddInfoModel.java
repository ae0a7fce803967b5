/*
 * Holds one detail record rather than a list: msg.obj is a single ObjModel whose goods_list nests
 * goods entries, and each goods entry has its own spec_goods list. The ids brrw_org, brrwer and
 * order_id and the codes receive_status and status are ints that default to 0 when unset. Names,
 * dates and counts are strings that default to null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//添加 - 领用详情
public class StoreLoanAddInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            /**
             * brrw_org and brrwer are ints while the matching name fields are strings; an unset id
             * reads as 0 and cannot be told apart from a real 0.
             */
            public int brrw_org;
            public String brrw_org_name;// 单位
            public int brrwer;
            public String brrwer_name;// 领用人
            public String checker;// 经办人
            public String checker_name;

            public String int_flag;// 待入库
            public String order_date;// 业务日期
            public int order_id;
            public String order_no;// 单号
            public String org_name;// 幼儿园
            public String picker_name;// 采购员

            public int receive_status;// 0
            public String remark;// 1、格式有问题
            public String sign_date;
            public String sign_img_url;
            public String site_id;
            public String site_name;//地点
            public int status;//2
            public String suggest;

            public ArrayList<GoodsListModel> goods_list;//商品列表


            /**
             * GoodsListModel has its own select flag, and each SpecGoodsModel under it has
             * another; both default to false and are independent of each other.
             */
            public static class GoodsListModel implements Serializable {
                public boolean select;//选中

                public String class_path_name;// 分类
                public String goods_id;// 商品ID
                public String goods_name;// 商品名称
                public String pic_url;

                public ArrayList<SpecGoodsModel> spec_goods;//规格列表


                public static class SpecGoodsModel implements Serializable {

                    public String class_path_name;
                    /**
                     * goods_cnt and handy_cnt are strings, so comparing them with a requested
                     * quantity needs parsing first; notEnough starts false, and this class does
                     * not tie it to either count.
                     */
                    public String goods_cnt;// 可借
                    public String goods_code;// 商品编码
                    public String goods_id;// 规格ID
                    public String goods_name;// 商品名称
                    public String handy_cnt;// 可借
                    public boolean notEnough;
                    public boolean select;
                    public String spec;// 规格
                    public String pic_url;
                }
            }
        }
    }
}
