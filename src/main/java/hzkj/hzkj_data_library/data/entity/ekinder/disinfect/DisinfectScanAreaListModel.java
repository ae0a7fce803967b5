/*
 * Flat list response with three levels: each entry holds cycle and way fields, two flags and a
 * disi_list of records, and each record carries its own attach_list of files.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectScanAreaListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String cycle;
        public String cycle_val;
        public String disi_area;
        public String disi_way;
        public String way_name;
        /**
         * is_show and is_have are primitive booleans, so an entry left unset reads false for both.
         */
        public boolean is_show;
        public boolean is_have;
        public ArrayList<DisiListModel> disi_list;

        public static class DisiListModel implements Serializable{

            public String eval;
            public String id;
            public String branch_id;
            public String creator;
            public String creator_name;
            public String create_date;
            public String cycle_type;
            public String cycle_val;
            public String disi_area;
            public String disi_type;
            public String disi_way;
            /**
             * attach_list is null until assigned, and code reaching a file goes from entry to
             * disi_list to attach_list, so it needs a null check at each list.
             */
            public ArrayList<AttachListModel> attach_list;

            /**
             * Serializable, like its enclosing types.
             */
            public static class AttachListModel implements Serializable{

                public String attach_id;
                public String name;
                public String file_path;
                public String file_url;
                public String rec_id;
            }
        }
    }
}
