package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;

/**
 * One schedule: msg.obj is the record.
 */
public class MainScheduleInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {
        }
    }
}
