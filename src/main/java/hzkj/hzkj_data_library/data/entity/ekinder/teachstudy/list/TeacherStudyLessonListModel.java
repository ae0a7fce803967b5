/*
 * Holds one page of a lesson list response: obj carries the paging fields and list, and each row
 * in list is a lesson record whose fields are all strings. The row shares most of its fields with
 * the detail record in TeacherStudyLessonInfoModel, adding file_size and size but lacking tc_title
 * and is_like; the two are separate classes, so one cannot stand in for the other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教研课程列表
 */
public class TeacherStudyLessonListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int totalPage;
            public int pageNumber;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public boolean firstPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable{
                public String t_title;
                public String theme_class;
                public String id;
                public String title;
                public String purpose;
                public String creator;
                public String create_date;
                public String term_id;
                public String remark;
                public String view_cnt;
                public String like_cnt;
                public String down_cnt;
                public String context_id;
                public String context_type;
                public String file_url;
                public String file_path;
                public String attach_id;
                public String comment_cnt;
                public String user_name;
                public String attach_type;
                public String attach_name;
                public String create_date_format;
                /**
                 * Both file_size and size are strings; nothing here ties them together or fixes a
                 * unit.
                 */
                public String file_size;
                public String size;
            }
        }
    }
}
