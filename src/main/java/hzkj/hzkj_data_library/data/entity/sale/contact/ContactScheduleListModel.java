package hzkj.hzkj_data_library.data.entity.sale.contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged follow-up list: msg.obj holds totalRow and list.
 */
public class ContactScheduleListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public int totalRow;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
            }
        }
    }
}
