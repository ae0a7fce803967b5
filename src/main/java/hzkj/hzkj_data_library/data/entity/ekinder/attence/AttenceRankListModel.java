package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceRankListModel implements Serializable {

    /**
     * Outer class and nested models are Serializable.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String io_date;
            public String staff_name;

        }
    }
}
