/*
 * Holds one page of notifications as nested value objects: msg wraps success, message and obj, obj
 * holds paging counters and the entries, and each entry carries text, a read flag and a ParamModel
 * of String attributes. No type has logic, and with no serialVersionUID declared, any field change
 * alters the serialized form.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.message.work;

import java.io.Serializable;
import java.util.ArrayList;

//消息通知
public class MessageWorkModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * Typed as Object, so serializing succeeds only if the stored value is itself
         * serializable.
         */
        public Object message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public boolean firstPage;
            public int pageNumber;
            public int totalPage;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public String notify_content;
                public String create_date;
                public String msg_title;
                /**
                 * An int, unlike the String flags in sibling models; it defaults to 0 when never
                 * assigned.
                 */
                public int is_read;
                public ParamModel param_list;

                public static class ParamModel implements Serializable {
                    public String class_name;
                    public String grade_type;
                    public String source;
                    public String sector_id;
                    public String leave_id;
                    public String id;
                    public String work_id;
                    public String code;
                    public String class_id;
                    public String content_id;
                    public String content_type;
                    public String title;
                    public String scheme_id;
                    public String inst_id;
                    public String come_from;
                }
            }
        }
    }
}
