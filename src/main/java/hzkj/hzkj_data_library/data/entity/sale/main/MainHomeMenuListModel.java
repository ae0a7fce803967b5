/*
 * Wraps a reply whose obj is an ArrayList of menu entries, each an int id with func_name and
 * func_code strings, with no row count.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home menu list: msg.obj is the list itself.
 */
public class MainHomeMenuListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String func_name;
            public String func_code;
        }
    }
}
