package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//采购区域 < 对应机构定制 >
public class StoreShopAreaListModel implements Serializable {
    public MsgModel msg;

    /**
     * This inner MsgModel implements Serializable, so the outer object can be serialized
     * once msg is set.
     */
    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String branch_id;
            public String create_date;
            public String creator;
            public String del_date;
            public String deleter;
            public String id;
            public String seq_no;
            /**
             * Count kept as text; parse it before doing any numeric comparison.
             */
            public String site_count;
            public String sp_name;
            public String status;
        }
    }

}
