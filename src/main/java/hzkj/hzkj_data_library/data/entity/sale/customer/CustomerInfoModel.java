/*
 * Holds a single customer reply: msg.obj carries the customer record and its userList of
 * organisation members, while appli_btn sits beside msg on the outer object. Each nested level is
 * a static Serializable class, so the tree serialises as a whole.
 */
package hzkj.hzkj_data_library.data.entity.sale.customer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One customer: msg.obj is the record.
 */
public class CustomerInfoModel implements Serializable {

    public MsgModel msg;
    /**
     * A primitive boolean at the top level, outside msg, so it reads false whenever it was never
     * set.
     */
    public boolean appli_btn;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String kinder_name;
            public String cust_level;
            public String src;
            public String area_code;
            public String area_name;
            public String address;
            public String telephone;
            public int creator;
            public int special_attention;
            public ArrayList<UserListModel> userList;

            /** a member of the customer's organisation */
            public static class UserListModel implements Serializable {
                public int id;
                public int org_id;
                public String dept;
                public String dept_position;
                public String name;
                public String mobile_phone;
            }
        }
    }
}
