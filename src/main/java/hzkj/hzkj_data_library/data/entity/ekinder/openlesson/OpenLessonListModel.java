/*
 * A page of open lessons. obj carries the paging values pageSize, totalRow, totalPage, pageNumber,
 * firstPage and lastPage next to list, whose ListModel entries each describe one lesson. The
 * paging values are stored as given; nothing here derives one from another or checks them against
 * the size of list.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.openlesson;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenLessonListModel implements Serializable {


    public MsgModel msg;


    public static class MsgModel  implements Serializable {

        public String message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel  implements Serializable {

            public int pageSize;
            public int totalRow;
            public int totalPage;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public int course_id;
                public String course_name;
                public String course_pic;
                public int creator;
                public String create_date;
                public Object publisher;
                public Object pub_date;
                public Object deleter;
                public Object del_date;
                public int total_score;
                /**
                 * score_cnt and section_count are Strings in list entries, whereas
                 * OpenLessonInfoModel keeps score_cnt as a double. Numeric use needs parsing,
                 * which throws NumberFormatException on non-numeric text.
                 */
                public String score_cnt;
                public int sect_cnt;
                public int learner_cnt;
                public int finish_cnt;
                public String status;
                public String remark;
                public String tec_remark;
                public String teacher;
                public int theme_class;
                public Object theme_id;
                public Object theme_name;
                public String section_count;
                public String first_section_url;
                public String first_section_name;
                /**
                 * recent_section_name, first_section_url and first_section_name exist on list
                 * entries but not on OpenLessonInfoModel's ObjModel.
                 */
                public String recent_section_name;


            }
        }
    }
}
