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
     * Outer class only is Serializable; serializing with msg set fails.
     */
    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel {
            public String io_date;
            public String staff_name;

        }
    }
}
