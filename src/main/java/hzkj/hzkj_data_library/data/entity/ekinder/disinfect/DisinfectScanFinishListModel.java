/*
 * Flat paged response where obj pairs page position and totals with the list of records on the
 * current page.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectScanFinishListModel implements Serializable{

    public String message;
    public ObjModel obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        /**
         * firstPage and lastPage are stored flags, not derived from pageNumber and totalPage.
         */
        public boolean firstPage;
        public int pageNumber;
        public int pageSize;
        public boolean lastPage;
        public ArrayList<ListModel> list;
        public int totalPage;
        public int totalRow;

        /**
         * The types are mixed: branch_id, creator and has_pic are ints, while id, disi_area and
         * disi_way are Strings, unlike the int versions in DisinfectAreaRecordListModel.
         */
        public static class ListModel implements Serializable{

            public int branch_id;
            public String create_date;
            public int creator;
            public String creator_name;
            public int has_pic;
            public String id;
            public String cycle_type;
            public String cycle_val;
            public String way_name;
            public String disi_area;
            public String disi_type;
            public String disi_way;
            public String cycle;
            public String eval;
            public String cycle_name;
        }
    }
}
