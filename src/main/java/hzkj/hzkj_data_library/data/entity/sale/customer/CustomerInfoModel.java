package hzkj.hzkj_data_library.data.entity.sale.customer;

import java.io.Serializable;

/**
 * One customer: msg.obj is the record.
 */
public class CustomerInfoModel implements Serializable {

    public MsgModel msg;
    public boolean appli_btn;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {
        }
    }
}
