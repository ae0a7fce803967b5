/*
 * Holds the reply for one purchase request. obj carries its ids, organization, project, budget,
 * creator, status and handler fields, and items lists the requested goods as ItemsModel entries
 * with seq_no, name, spec, quantity, price and amount.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.purchase;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel {

        public boolean success;
        public ObjModel obj;
        public Object message;

        public static class ObjModel implements Serializable {

            public int id;

            public int org_id;

            public String org_name;

            public int inst_id;

            public String app_project;

            /**
             * budget_amt is a String, so arithmetic on it needs parsing first.
             */
            public String budget_amt;

            public String amt_src;

            public String creator_name;

            public String create_time;

            public String create_time_str;

            public String status;

            public String tache_temp_code;

            public String c_t_name;

            public String c_handler;

            public String last_handler;

            public String app_desc;

            public ArrayList<ItemsModel> items;

            public static class ItemsModel implements Serializable {
                public int seq_no;
                public String goods_name;
                public String spec;
                /**
                 * quantity, price and amount are all Strings. Nothing here checks that amount
                 * equals quantity times price; for example, 3 at 2.50 is not verified to give
                 * 7.50.
                 */
                public String quantity;
                public String price;
                public String amount;

            }
        }
    }
}
