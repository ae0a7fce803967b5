/*
 * Flat paged response where obj holds page position, totals and a list of records.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectAreaStoreShopInfoListModel implements Serializable{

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
         * A single stock record of the page. The counts are Strings and
         * need parsing.
         */
        public static class ListModel implements Serializable{

            public String io_way;
            public String performer_name;
            public String finish_date;
            /**
             * For before_cnt "10" and after_cnt "7", parsing both gives a change of 7 - 10 = -3; a
             * null or non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            public String before_cnt;
            public String after_cnt;
        }
    }
}
