/*
 * Holds one page of handling records: msg.obj carries the paging counters, and list holds one
 * ListModel per record. Every field is a public String, int or boolean with no logic. Both
 * finish_date and finish_date_str are stored as assigned, and nothing here derives one from the
 * other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.joinkinder;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinKinderHandleListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel {
            public int totalRow;
            public int pageNumber;
            public int totalPage;
            public int pageSize;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel {
                public String status;
                public String result;
                public String result_detail;
                public String tache_name;
                public String assign_date;
                public String finish_date_str;
                public String finish_date;
                public String operator_name;
            }
        }
    }
}
