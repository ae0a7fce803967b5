/*
 * Flat list response whose entries carry a date, area, way and name plus a disi_attach_arr list of
 * files.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectManageMoreListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String create_date;
        public String disi_area;
        public String has_pic;
        public String id;
        public String disi_way;
        public String name;
        public ArrayList<DisiAttachArrModel> disi_attach_arr;

        /**
         * This differs from the like-named type in DisinfectManageListModel, having file_url and
         * name but no create_date or creator, and the two classes are not interchangeable.
         */
        public static class DisiAttachArrModel implements Serializable{

            public String attach_id;
            public String file_path;
            public String file_url;
            public String name;
            public String rec_id;
        }
    }
}
