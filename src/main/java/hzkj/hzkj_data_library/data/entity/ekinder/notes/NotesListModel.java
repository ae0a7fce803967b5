/*
 * Holds one page of records: msg wraps success, message and obj, obj keeps paging counters with
 * the list of ListModel rows, and each row has only String fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.notes;

import java.io.Serializable;
import java.util.ArrayList;

//获取随笔列表
public class NotesListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * The counters are stored independently; nothing here computes totalPage from totalRow
             * and pageSize or sets firstPage and lastPage, and all default to 0 or false until
             * assigned.
             */
            public int pageSize;
            public int pageNumber;
            public boolean lastPage;
            public int totalPage;
            public ArrayList<ListModel> list;
            public int totalRow;
            public boolean firstPage;

            public static class ListModel implements Serializable {
                public String observe_name;
                public String field_name;
                public String creator_name;
                public String note_date;
                public String create_date;
                public String grade_name;
                public String title;
                public String is_public;
                public String id;
            }
        }
    }
}
