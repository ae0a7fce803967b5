/*
 * Holds a single contact reply as a three-level tree, from ContactInfoModel to MsgModel to
 * ObjModel, where only ObjModel carries data. Every level implements Serializable, so the whole
 * tree can be written with Java serialization.
 */
package hzkj.hzkj_data_library.data.entity.sale.contact;

import java.io.Serializable;

/**
 * One contact: msg.obj is the record.
 */
public class ContactInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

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
            public String birth_date;
            public String kinder_id;
        }
    }
}
