/*
 * Holds a list of office templates: msg carries a success flag, a message and obj, a list of file
 * records mixing int, String and Object fields. Each record also carries is_chosed, a Boolean that
 * starts false on construction.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficeTemplateModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int size;
            public String file_path;
            public int creator;
            public String create_date;
            public String title;
            public String attach_name;
            public int comment_cnt;
            public int id;
            public String attach_type;
            public String file_type;
            public String context_type;
            public int down_cnt;
            public String file_size;
            /**
             * online_name, online_path and online_type are typed Object, so callers must check
             * their runtime type before using them as text.
             */
            public Object online_name;
            public String purpose;
            public String remark;
            public int context_id;
            public String author_name;
            public int uploader;
            public Object online_path;
            public String status;
            public String file_url;
            public int attach_id;
            public Object online_type;

            public Boolean is_chosed = false;
        }
    }
}
