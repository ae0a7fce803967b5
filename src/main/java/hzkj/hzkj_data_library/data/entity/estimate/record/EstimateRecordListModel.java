/*
 * Mirrors one page of a record list: msg.obj carries paging numbers and first/last flags beside
 * list, which holds the page's entries. Nothing here checks that those numbers agree with each
 * other or with the list's size.
 */
package hzkj.hzkj_data_library.data.entity.estimate.record;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimateRecordListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public int pageNumber;
            public int pageSize;
            public int totalRow;
            public int totalPage;
            public boolean lastPage;
            public boolean firstPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public int id;
                public int kqe_id;
                public String operator;
                public String operate_date;
                /**
                 * operate_type is a boolean, so only two kinds of operation can be represented,
                 * and an absent key reads false.
                 */
                public boolean operate_type;
                public String title;
                public String org_name;
                /**
                 * size is a String, so it must be parsed before any arithmetic.
                 */
                public String size;
            }
        }
    }
}
