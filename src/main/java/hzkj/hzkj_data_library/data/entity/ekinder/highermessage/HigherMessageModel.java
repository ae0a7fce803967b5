/*
 * Holds a paged list of messages as a field-only tree of Serializable classes. The outer msg wraps
 * a success flag, a message value and obj, and obj carries the paging counters plus the list of
 * entries for one page. There is no behaviour: callers read the public fields directly. Callers
 * must also null-check each reference, because nothing here initializes them. No serialVersionUID
 * is declared, so adding or removing a field changes the computed default and stops previously
 * serialized instances from being read back.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.highermessage;

import java.io.Serializable;
import java.util.ArrayList;

public class HigherMessageModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * 每页显示多少条记录
             */
            public int pageSize;
            /**
             * 当前第几页
             */
            public int pageNumber;
            /**
             * 是否是第一页(布尔型)
             */
            public boolean firstPage;
            /**
             * 是否是最后一页(布尔型)
             */
            public boolean lastPage;
            /**
             * 总页数
             */
            public int totalPage;
            /**
             * 总记录数
             */
            public int totalRow;
            /**
             * Entries of the current page only; totalRow and totalPage describe the whole result
             * and are not derived from this list's size, so the two can differ.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                /**
                 * 消息ID
                 */
                public String id;
                /**
                 * 消息标题
                 */
                public String msg_title;
                /**
                 * 创建时间
                 */
                public String create_date;
                /**
                 * 消息来源
                 */
                public String msg_src;
                public String ct_type;
                public String name;
                /**
                 * 阅读状态
                 */
                public int check_read;
                /**
                 * push_way, like check_read, is a primitive int: when nothing assigns it, it stays
                 * 0 and cannot be told apart from an explicit 0.
                 */
                public int push_way;
            }
        }
    }
}
