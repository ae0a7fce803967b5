/*
 * A list of purchase types. Unlike the other purchase replies, obj is itself an ArrayList of
 * ObjModel entries, and each entry pairs an int id with a count kept as a String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.purchase;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{

            public int id;

            public String count;

        }
    }
}
