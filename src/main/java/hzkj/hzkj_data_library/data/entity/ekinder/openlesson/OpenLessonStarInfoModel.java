/*
 * Holds the reply for a single section. msg wraps success, message and obj, and obj holds that
 * section's values, its attachment fields file_path, attach_name and size, and section_list, the
 * related sections as SectionListModel entries. Every class in the tree implements Serializable
 * and exposes only public fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.openlesson;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenLessonStarInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable {


        public boolean success;
        public ObjModel obj;
        public String message;

        public static class ObjModel implements Serializable {

            public int section_id;
            public String section_name;
            public String hTime;
            public int duration;
            public int attach_id;
            public String file_path;
            public String attach_name;
            public String size;
            public String url;
            public int seq_no;
            public int trial;
            public int open_no;
            public String remark;
            public String status;
            public int course_id;
            public int creator;
            public String create_date;
            /**
             * whether_score and the attachment fields exist only on this outer ObjModel.
             * SectionListModel entries carry the shared section fields plus score_cnt and nothing
             * more.
             */
            public String whether_score;
            /**
             * section_list is null when unset, so check it before iterating.
             */
            public ArrayList<SectionListModel>section_list;
            public double score_cnt;

            public static class SectionListModel implements Serializable{

                public int section_id;
                public String section_name;
                public String hTime;
                public int duration;
                public int attach_id;
                public String url;
                public int seq_no;
                public int trial;
                public int open_no;
                public String remark;
                public String status;
                public int course_id;
                public int creator;
                public String create_date;
                public double score_cnt;
            }

        }
    }
}
