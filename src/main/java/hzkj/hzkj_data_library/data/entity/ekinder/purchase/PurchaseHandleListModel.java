/*
 * Holds one page of handling steps for a purchase. obj carries the paging values and list, and
 * each ListModel entry records one step's tache_name, operator_name, assign and finish dates,
 * status, result and result_detail, all as Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.purchase;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseHandleListModel implements Serializable {


    public MsgModel msg;



    public static class MsgModel {

        public boolean success;

        public ObjModel obj;

        /**
         * message is typed Object rather than String, so reading it as text needs a type check or
         * String.valueOf.
         */
        public Object message;

        public static class ObjModel {

            public boolean firstPage;

            public boolean lastPage;

            public int pageSize;

            public int totalRow;

            public int totalPage;

            public int pageNumber;

            /**
             * list is null until assigned, so check it before iterating.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String tache_name;

                public String finish_date;

                public String finish_date_str;

                public String operator_name;

                public String assign_date;

                public String result;

                public String status;

                public String result_detail;

            }
        }
    }
}
