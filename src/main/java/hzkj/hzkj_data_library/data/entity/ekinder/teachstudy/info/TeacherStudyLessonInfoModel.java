/*
 * Holds one lesson document's detail response as public fields: msg carries a success flag, a
 * message and obj, the single record. Nearly every value, counts such as view_cnt, like_cnt and
 * comment_cnt included, is a string, so any arithmetic on them needs parsing first.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.info;

import java.io.Serializable;

/**
 * 文档详情
 */
public class TeacherStudyLessonInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public String t_title;
            public String theme_class;
            public String id;
            public String title;
            public String purpose;
            public String creator;
            public String create_date;
            public String term_id;
            public String remark;
            public String tc_title;
            public String view_cnt;
            public String like_cnt;
            public String down_cnt;
            public String context_id;
            public String context_type;
            public String file_url;
            public String file_path;
            public String attach_id;
            public String create_date_format;
            public String user_name;
            public String attach_type;
            public String attach_name;
            public String comment_cnt;
            /**
             * The only typed boolean in the record, so unlike the count fields it can be tested
             * directly.
             */
            public boolean is_like;
        }

    }
}
