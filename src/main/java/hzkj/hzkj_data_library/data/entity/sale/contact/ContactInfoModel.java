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
        }
    }
}
