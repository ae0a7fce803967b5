/*
 * Wraps a paged information reply: msg.obj pairs a row count with one list of entries, each an id,
 * type fields, a title and a creation date kept as a string. Every nested class is static and
 * Serializable.
 */
package hzkj.hzkj_data_library.data.entity.sale.information;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged information list: msg.obj holds totalRow and list.
 */
public class InformationListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public int totalRow;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public int id;
                public String context_type;
                public String info_class;
                public String title;
                public String create_date;
            }
        }
    }
}
