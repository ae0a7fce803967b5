/*
 * Flat list response with flat entries that have no nested record list, unlike
 * DisinfectScanAreaListModel; disi_area and disi_way are ints rather than Strings, and an int
 * disi_id is added.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectScanAreaOldListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String cycle;
        public String cycle_val;
        public int disi_area;
        public int disi_id;
        public int disi_way;
        public String seq_no;
        public boolean is_show;
        public boolean is_have;
        public String way_name;
    }
}
