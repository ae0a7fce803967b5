/*
 * Holds one page of records: msg.obj has the paging counters, and list holds the rows for that
 * page. ListModel repeats a subset of JoinKinderInfoModel.ObjModel's fields with the same names
 * and types, so a change to one shape may need the same change in the other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.joinkinder;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinKinderListModel implements Serializable {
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

            public static class ListModel implements Serializable {
                public int id;
                public int inst_id;
                public String status;
                public String creator_name;
                public String enter_date;
                public int people_nums;
                public String people_list;
                public String enter_cause;
                public String c_handler;
                public String create_time;
            }
        }
    }
}
