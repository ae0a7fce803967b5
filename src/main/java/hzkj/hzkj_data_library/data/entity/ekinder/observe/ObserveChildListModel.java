/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of flat entries with
 * String attributes and one boolean. No conversion or validation is done here.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//获取婴儿列表
public class ObserveChildListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String src_du;
            public String id;
            public String create_date;
            public String creator;
            public String nick_name;
            public String pic_url;
            public String home_tel;
            public String attach_id;
            public String birth_date;
            public String status_date;
            public String write_card_date;
            public String status;
            public String name;
            public String sex;
            public String card_code;
            public String card_number;
            public String remark;
            public String home_addr;
            public String nation;
            public String stu_no;
            /**
             * The only primitive field, so it defaults to false when unset; every other field,
             * including dates and case_cnt, is a String and stays null when unset.
             */
            public boolean state;
            public String case_cnt;
        }
    }
}
