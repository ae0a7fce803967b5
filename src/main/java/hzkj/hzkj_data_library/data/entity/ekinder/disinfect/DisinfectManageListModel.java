/*
 * Flat list response in which each entry carries summary String fields and two child lists,
 * disi_attach_arr and disi_record_arr, each of which stays null until assigned.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectManageListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String area_name;
        public String cycle;
        public String disi_id;
        public String disi_staus;
        /**
         * has_pic is a String here but an int in DisinfectManageOldListModel, so a check written
         * for one type does not carry over to the other.
         */
        public String has_pic;
        public String id;
        public ArrayList<DisiAttachArrModel> disi_attach_arr;
        public ArrayList<DisiRecordArrModel> disi_record_arr;

        public static class DisiAttachArrModel implements Serializable{

            public String attach_id;
            public String create_date;
            public String creator;
            public String file_path;
            public String rec_id;
        }

        public static class DisiRecordArrModel implements Serializable{

            public String create_date;
            public String disi_area;
            public String eval;
            public String has_pic;
            public String id;
            public String disi_type;
            public String disi_way;
            public String name;
        }
    }
}
