/*
 * Holds one page of a ranked list: msg.obj has the paging counters, and list holds the user rows
 * for that page. All members are public Serializable fields with no logic. Here message is a
 * String, not an Object as in most sibling models.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.integral;

import java.io.Serializable;
import java.util.ArrayList;

public class IntegralRankListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int totalRow;
            public int pageNumber;
            public int totalPage;
            public int pageSize;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public String un_id;
                public String un_name;
                public String org_name;
                public String head_pic;
                /**
                 * Kept as text, so sorting it as a String puts "9" after "10"; parse it to a
                 * number before comparing values.
                 */
                public String balance;
                public String sex;
                public String mobile_phone;
                public String sys_status;
                public String sys_user_status;
            }
        }
    }
}
