/*
 * Wraps one ObjModel with int ids, status, creator and un_deal_count plus String check_date and
 * create_date; as primitives, the int fields read 0 when never assigned, which cannot be told
 * apart from a real 0.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;

public class SicknessStatusInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
        public int class_id;
        public int status;
        public int branch_id;
        public int creator;
        public int un_deal_count;
        public int id;
        public String check_date;
        public String create_date;

        }
    }
}
