/*
 * Wraps a reply whose obj is an ArrayList of entries, each an int id with a code and a name, with
 * no row count alongside.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Customer type list: msg.obj is the list itself.
 */
public class MainCustomerTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String code;
            public String name;
        }
    }
}
