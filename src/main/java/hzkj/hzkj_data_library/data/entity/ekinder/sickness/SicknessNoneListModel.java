/*
 * Holds a list of records with int ids, status and infant_count plus a String check_date; message
 * is typed Object, so it must hold a serializable value or null for serialization to succeed.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessNoneListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
        public int class_id;
        public int status;
        public int branch_id;
        public int infant_count;
        public int id;
        public String check_date;
        }
    }
}
