/*
 * Flat paged response with two list levels: each page entry holds goods fields plus a spec_goods
 * list whose entries repeat goods_id, goods_name and class_path_name and add spec, mu_name,
 * goods_code, st_id, wh_id and several int counts.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectAreaStoreShopListModel implements Serializable{

    public String message;
    public ObjModel obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public boolean firstPage;
        public int pageNumber;
        public int pageSize;
        public boolean lastPage;
        public ArrayList<ListModel> list;
        public int totalPage;
        public int totalRow;

        public static class ListModel implements Serializable{

            public String class_path_name;
            public int goods_id;
            public String goods_name;
            public String pic_url;
            /**
             * spec_goods is null until assigned, and nothing here ties a child's goods_id to its
             * parent's goods_id because the two are stored independently.
             */
            public ArrayList<SpecGoodsModel> spec_goods;

            /**
             * Serializable, like its enclosing ListModel. The count fields default to 0 when
             * absent.
             */
            public static class SpecGoodsModel implements Serializable{

                public String class_path_name;
                public int goods_id;
                public String goods_name;
                public String spec;
                public String pic_url;
                public String mu_name;
                public String goods_code;
                /**
                 * The counts are kept separately and no total is derived from them, so for
                 * handy_cnt 2 and operate_cnt 3 a combined 5 has to be computed by the caller.
                 */
                public int handy_cnt;
                public int init_cnt;
                public int month_cnt;
                public int operate_cnt;
                public int st_id;
                public int term_cnt;
                public int week_cnt;
                public int wh_id;
            }
        }
    }
}
