/*
 * Holds a paged list of reports as nested classes with public fields. The outer object holds
 * contextPath, version, an empty user and msg. msg.obj keeps the paging counters and list, and
 * each list entry carries its own rdList of recorded results.
 */
package hzkj.hzkj_data_library.data.entity.sale.report;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportListModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    public static class UserModel implements Serializable {

    }

    public static class MsgModel implements Serializable {

        /**
         * message is typed Object here but String in ReportAddTypeListModel, so shared handling
         * must check its type.
         */
        public Object message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel implements Serializable {

            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            /**
             * list is null until assigned; firstPage and lastPage are stored values, not derived
             * from pageNumber and totalPage.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String content;
                public String cycle;
                public String cycle_name;
                public String cycle_val;
                public String deal_name;
                public int form_id;
                public int handler;
                public String head_pic;
                public int report_id;
                public String report_name;
                public int reporter;
                public int sector_id;
                public String submit_date;
                public String submit_name;
                public ArrayList<RdListModel> rdList;

                /**
                 * This nested RdListModel is a separate type from ReportAddTypeListModel's
                 * RdListModel, even though the fields match.
                 */
                public static class RdListModel implements Serializable {

                    public int field_id;
                    public String field_name;
                    public String input_way;
                    public int int_flag;
                    public String ref_id;
                    public int report_id;
                    public String result;
                    public int result_id;
                    public int submit;

                }

            }

        }

    }

}
