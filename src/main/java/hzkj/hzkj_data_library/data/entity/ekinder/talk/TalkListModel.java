/*
 * Holds one page of discussion entries: msg.obj carries the paging fields and list, and each entry
 * has an id, org_id, title, status and disc_type. message is typed Object rather than String, so
 * it can hold a value of any type.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.talk;

import java.io.Serializable;
import java.util.ArrayList;

// 列表
public class TalkListModel  implements Serializable {

    public MsgModel msg;

    public static class MsgModel  implements Serializable {

        /**
         * Reading message as text needs a type check or String.valueOf, and String.valueOf turns a
         * null message into the text "null".
         */
        public Object message;
        public boolean success;

        public ObjModel obj;

        public static class ObjModel  implements Serializable {

            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;

            public ArrayList<ListModel> list;

            public static class ListModel  implements Serializable {

                public String at_name;// 活动规则
                public String chatroom_id;
                public String disc_type;//活动类型 --- ODS:公开课 IMM:及时讨论 UPR:主题活动 BBD(宝宝大赛) --- 英文缩写与数字
                /**
                 * id and org_id are ints that default to 0, while status and disc_type are codes
                 * kept as strings and compared as text.
                 */
                public int id;
                public String last_saying_date;
                public String logo_url;
                public String order_status;
                public String status;// 活动状态 --- NSB:未开始 PGS:进行中 FNS:已结
                public String title;

                public int org_id;
                public String org_name;
            }
        }
    }

}
