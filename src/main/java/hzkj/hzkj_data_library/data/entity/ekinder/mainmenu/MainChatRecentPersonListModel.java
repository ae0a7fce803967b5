/*
 * Holds one page of recently contacted people: msg.obj holds paging counters and the rows, each
 * with ids, name, avatar path and phone, all as strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;
import java.util.ArrayList;

public class MainChatRecentPersonListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            /**
             * Holds only this page's rows; lastPage, as set by the server, tells whether more
             * pages follow.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String un_id;
                public String user_id;
                public String user_name;
                public String pic_url;
                public String cell_phone;

            }

        }
    }



}
