/*
 * Flat list response whose entries pair a class id and name with a count and a wh_id, all ints
 * except the name.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectAreaGoodListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public int class_id;
        public String class_name;
        public int count;
        public int wh_id;
    }
}
