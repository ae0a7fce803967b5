/*
 * Holds one page of a material list response: obj carries the paging fields and list, and each row
 * in list is a material record with int ids and per-type counts. Besides the values read from the
 * response, each row holds nums and isSelected, so selection state lives on the same objects as
 * the data.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 素材的列表
 */
public class TeacherStudySourceMaterialListModel implements Serializable {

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
                public String purpose;
                public String create_name;
                public int branch;
                public String content;
                public String sector_code;
                public String sector_id;
                public int nums;//选择数目
                public boolean isSelected;//是否选择
                /**
                 * Per-kind attachment counts; adding the four gives the row's total over these
                 * kinds, e.g. 2 audio + 1 video + 3 image + 0 file = 6.
                 */
                public int audio_cnt;
                public int video_cnt;
                public int image_cnt;
                public int file_cnt;
                /**
                 * An int here, while the lesson records keep context_id as a string.
                 */
                public int context_id;
            }
        }
    }
}
