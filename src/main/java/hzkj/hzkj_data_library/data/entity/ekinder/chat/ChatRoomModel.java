/*
 * Models a paged response wrapped in msg, where obj carries page position and totals beside the
 * list of entries for the current page.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.chat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 聊天室消息模型
 */

public class ChatRoomModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable{

            /**
             * The page flags and totals are stored as given and never cross-checked: 45 rows at
             * pageSize 20 would consistently read totalPage 3, but nothing here enforces it.
             */
            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;

            public static class ListModel implements Serializable{

                public String id;
                public String act_id;
                public String user_id;
                public String user_name;
                public String un_id;
                public String pic_url;
                public String sayer_name;
                public String saying;
                public String create_date;
                public String msgType;
                public String adopted;
                /**
                 * voice_length is a primitive long, so an entry without a value reads 0.
                 */
                public long voice_length;
            }
        }
    }
}
