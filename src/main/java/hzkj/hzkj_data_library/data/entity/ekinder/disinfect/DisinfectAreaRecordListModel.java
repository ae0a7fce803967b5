/*
 * Flat paged response where obj holds page position and totals plus the list of records on that
 * page.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectAreaRecordListModel implements Serializable{

    public String message;
    public ObjModel obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public boolean firstPage;
        public int pageNumber;
        public int pageSize;
        public boolean lastPage;
        public ArrayList<ListModel> list;
        public int totalPage;
        public int totalRow;

        /**
         * The types are mixed: branch_id, id, creator, has_pic, disi_area and disi_way are ints
         * while cycle_type and cycle_val are Strings, so matching against String-typed ids
         * elsewhere needs conversion.
         */
        public static class ListModel implements Serializable{

            public int branch_id;
            public String create_date;
            public int creator;
            public String creator_name;
            public int has_pic;
            public int id;
            public String cycle_type;
            public String cycle_val;
            public String way_name;
            public int disi_area;
            public int disi_way;
        }
    }
}
