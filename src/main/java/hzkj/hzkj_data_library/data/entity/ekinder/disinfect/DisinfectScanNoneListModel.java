/*
 * Flat list response in which each entry holds four paged blocks, day_obj, week_obj, month_obj and
 * term_obj, each with page position, totals and a list of the shared ListModel type.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectScanNoneListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public DayObjModel day_obj;
        public WeekObjModel week_obj;
        public MonthObjModel month_obj;
        public TermObjModel term_obj;

        /**
         * The four page types declare identical fields but are separate classes, so one cannot be
         * assigned to another, and a helper that reads all four must accept each type or copy the
         * fields.
         */
        public static class DayObjModel implements Serializable{

            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;
        }

        public static class WeekObjModel implements Serializable{

            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;
        }

        public static class MonthObjModel implements Serializable{

            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;
        }

        public static class TermObjModel implements Serializable{

            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;
        }

        /**
         * All four blocks share ListModel, so a field added here appears in the day, week, month
         * and term lists alike.
         */
        public static class ListModel implements Serializable{

            /**
             * disi_area, disi_way and disi_id are ints, so an unset id reads 0 rather than null,
             * while week_no is a String.
             */
            public int disi_area;
            public int disi_way;
            public String cycle_type;
            public String cycle_val;
            public String way_name;
            public String creator_name;
            public String cycle_name;
            public int disi_id;
            public String week_no;
        }
    }
}
