/*
 * Flat list response whose entries describe files, each with an int attach_id and both a file_path
 * and a file_url String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectFileListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public int attach_id;
        public String name;
        public String file_path;
        public String file_url;
        public String rec_id;
    }
}
