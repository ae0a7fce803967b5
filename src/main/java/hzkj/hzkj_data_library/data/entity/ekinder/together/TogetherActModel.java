/*
 * Holds one page of group chat records: obj carries the paging fields and list, and each row
 * describes a chat room with its organisation, title, logo, status and last saying date.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.together;

import java.io.Serializable;
import java.util.ArrayList;

public class TogetherActModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ObjModel obj;
        public static class ObjModel implements Serializable {
            public int totalPage;
            public int pageNumber;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public boolean firstPage;
            public ArrayList<ListModel> list;


            public static class ListModel implements Serializable {
                /**
                 * id and org_id are ints, while chatroom_id below is a string.
                 */
                public int id;
                public int org_id;
                public String chatroom_id;
                public String org_name;
                public String title;
                public String logo_url;
                public String status;
                public String at_name;
                /**
                 * A string, so ordering rooms by recency needs parsing.
                 */
                public String last_saying_date;
                public String order_status;//取消申请cancel;
                //disc_type  member成员-学生  staff职工-老师 ;
                // 申请加入群的状态apply_join,拒绝拒绝退群refused_quit,接受接受退群confirm_quit,申请退群apply_quit
                public String disc_type;

            }

        }
    }

}
