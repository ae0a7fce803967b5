/*
 * Holds a list of children in a grade class: msg carries a success flag, a message and obj, a list
 * of public-field records, all static and Serializable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeClassChildListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{

            public String term_count;
            public String name;
            public String seq_no;
            public String class_id;
            public String infant_id;
            public String infant_name;
            public String archive_count;
            public String class_name;
            /**
             * is_default is a primitive boolean, so it reads false when unset; counts such as
             * term_count and week_count are Strings and need parsing before arithmetic.
             */
            public boolean is_default;
            public String id;
            public String week_count;
            public String pic_url;
            public String sex;
            public String stu_no;
        }
    }
}
