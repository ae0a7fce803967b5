/*
 * Flat list response with the same entry fields as DisinfectManageListModel minus both child
 * lists, and with has_pic as an int rather than a String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectManageOldListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String area_name;
        public String cycle;
        public String disi_id;
        public String disi_staus;
        public int has_pic;
        public String id;
    }
}
