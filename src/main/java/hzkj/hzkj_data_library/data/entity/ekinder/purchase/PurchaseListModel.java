/*
 * A page of purchase requests. obj carries the paging values and list, and each ListModel entry
 * summarizes one request with its ids, project, budget, creator, status and handler fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.purchase;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseListModel implements Serializable {


    public MsgModel msg;


    public static class MsgModel {

        public boolean success;
        public ObjModel obj;
        public Object message;

        public static class ObjModel {

            public boolean firstPage;

            public boolean lastPage;

            public int pageSize;

            public int totalRow;

            public int totalPage;

            public int pageNumber;

            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public int id;

                public int inst_id;

                public String amt_src;

                public String app_project;

                public String create_time;

                public String creator_name;

                /**
                 * last_handler is an int here but a String in PurchaseInfoModel's ObjModel, so the
                 * two need a conversion before they can be compared. last_handler_name exists only
                 * on these list entries.
                 */
                public int last_handler;

                public String last_handler_name;

                public String status;

                public String c_t_name;

                public String c_handler;

                public String budget_amt;

            }
        }
    }
}
