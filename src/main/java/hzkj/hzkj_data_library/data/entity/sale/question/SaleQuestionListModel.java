/*
 * Holds a paged list of sale question entries as nested classes with public fields and no methods,
 * so callers read and write the fields directly. The outer object wraps msg. msg carries success,
 * message and obj, and obj carries paging counters plus the entries themselves. Fields left unset
 * keep Java defaults: 0, false or null.
 */
package hzkj.hzkj_data_library.data.entity.sale.question;

import java.io.Serializable;
import java.util.ArrayList;

public class SaleQuestionListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        /**
         * message is typed Object, so callers must check its runtime type before casting it to a
         * String or anything else.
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
             * list is null until assigned, and nothing here ties its size to pageSize or totalRow.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String content;
                public String create_date;
                public int creator;
                public String head_pic;
                public int id;
                public int level;
                public String reminders;
                public int status;
                public String status_name;
                public String title;
                public String type_name;
                public String user_name;

            }

        }

    }

}
