/*
 * Holds msg with a success flag, an Object message and obj, which has a count and a list of rows,
 * each with a count, a type and a name.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceInMonthStatisticsListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel {
            public int count;
            public ArrayList<ListModel> list;

            public static class ListModel {
                public int count;
                /**
                 * type is a String here, whereas the ObjModel in the Mine statistics model uses an
                 * int type.
                 */
                public String type;
                public String name;
            }
        }
    }
}
