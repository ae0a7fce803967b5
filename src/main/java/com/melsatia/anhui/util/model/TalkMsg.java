/*
 * Serializable holder for one page of talk messages, nested as msg, obj and list, where obj
 * carries the paging values. Each level's toString prints its own fields and embeds the next
 * level. Printing the root therefore walks every ListBean in the page.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;
import java.util.List;

public class TalkMsg implements Serializable{


    public MsgBean msg;

    @Override
    public String toString() {
        // With msg unset this returns TalkMsg{msg=null}.
        return "TalkMsg{" +
                "msg=" + msg +
                '}';
    }

    public static class MsgBean  implements Serializable{

        public boolean success;
        public ObjBean obj;
        /**
         * Typed Object, so it accepts any value; serializing the tree requires whatever it holds
         * to be serializable too.
         */
        public Object message;

        @Override
        public String toString() {
            return "MsgBean{" +
                    "message=" + message +
                    ", obj=" + obj +
                    ", success=" + success +
                    '}';
        }

        public static class ObjBean  implements Serializable{

            /**
             * Paging values are stored as set; nothing here checks pageNumber against totalPage or
             * the size of list against pageSize.
             */
            public boolean lastPage;
            public int pageSize;
            public int pageNumber;
            public boolean firstPage;
            public int totalRow;
            public int totalPage;
            public List<ListBean> list;

            @Override
            public String toString() {
                return "ObjBean{" +
                        "lastPage=" + lastPage +
                        ", pageSize=" + pageSize +
                        ", pageNumber=" + pageNumber +
                        ", firstPage=" + firstPage +
                        ", totalRow=" + totalRow +
                        ", totalPage=" + totalPage +
                        ", list=" + list +
                        '}';
            }

            public static class ListBean  implements Serializable{

                public int id;
                public int progress;
                /**
                 * upLoadKey and progress are left out of ListBean.toString, so they never appear
                 * in the printed text.
                 */
                public String  upLoadKey;
                public String user_name;
                public String adopted;
                public String saying;
                public String create_date;
                public String sayer_name;
                public String msgType;
                public int user_id;
                public int act_id;
                public String pic_url;

                @Override
                public String toString() {
                    // For example, id 3 with saying hi gives ListBean{id=3, ... saying='hi', ...},
                    // and null Strings print as 'null'.
                    return "ListBean{" +
                            "id=" + id +
                            ", user_name='" + user_name + '\'' +
                            ", adopted='" + adopted + '\'' +
                            ", saying='" + saying + '\'' +
                            ", create_date='" + create_date + '\'' +
                            ", sayer_name='" + sayer_name + '\'' +
                            ", msgType='" + msgType + '\'' +
                            ", user_id=" + user_id +
                            ", act_id=" + act_id +
                            ", pic_url='" + pic_url + '\'' +
                            '}';
                }
            }
        }
    }
}
