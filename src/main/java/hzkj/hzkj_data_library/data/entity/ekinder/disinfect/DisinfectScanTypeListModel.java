/*
 * Flat list response whose entries hold cycle, disi_area, disi_way and way_name, all as Strings,
 * so comparing areas or ways numerically needs parsing.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectScanTypeListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String cycle;
        public String disi_area;
        public String disi_way;
        public String way_name;
    }
}
