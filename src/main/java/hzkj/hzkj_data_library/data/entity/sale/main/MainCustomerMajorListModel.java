/*
 * Wraps a reply whose obj is an ArrayList of person records with the same fields as
 * ContactInfoModel's record, minus birth_date and kinder_id. There is no row count, and every
 * nested class is static and Serializable.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Customer key attribute list: msg.obj is the list itself.
 */
public class MainCustomerMajorListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String un_id;
            public String user_id;
            public String name;
            public String mobile_phone;
            public String sex;
            public String pic_url;
            public String email;
            public String position;
        }
    }
}
