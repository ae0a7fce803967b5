/*
 * Holds one page of a paged class list response: msg wraps success, an untyped message and obj. In
 * obj, totalPage, pageNumber, totalRow, pageSize, firstPage and lastPage describe the page, and
 * list holds its rows. Each row keeps ids, grade and counts as ints, while opreater and opre_time
 * are plain Object, so they accept whatever value arrives and need a cast before use.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教案的班级列表
 */
public class TeacherStudyClassLessonListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int totalPage;
            public int pageNumber;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public boolean firstPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public int id;
                public String title;
                public int theme_class;
                public int grade;
                public String grade_name;
                public String create_date;
                public String create_date_format;
                public String class_name;
                public int creator;
                public Object opreater;
                public Object opre_time;
                public String status;
                public String status_date;
                public String create_name;
                public String theme_type;
                public int branch;
                /**
                 * An int, so it can be summed or compared without parsing.
                 */
                public int material_num;//教案数量
            }

        }
    }
}
