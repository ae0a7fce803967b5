/*
 * Holds the reply for one open lesson as nested public fields. msg wraps a success flag, a message
 * and obj, and obj carries the lesson's own values plus three lists: its sections, its members and
 * recommended lessons. No class has methods or explicit constructors, so each field stays null, 0
 * or false until something assigns it. Every class in the tree implements Serializable, so Java
 * serialization of the whole reply works as long as each Object-typed field holds null or a
 * serializable value.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.openlesson;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenLessonInfoModel implements Serializable {


        public MsgModel msg;


    public static class MsgModel implements Serializable {

        /**
         * success is a primitive boolean, so if nothing assigns it, it reads as false, the same as
         * an explicit failure.
         */
        public boolean success;
        public ObjModel obj;
        public String message;


        public static class ObjModel implements Serializable {


            public int course_id;
            public String course_name;
            public String course_pic;
            public String create_date;
            public int creator;
            /**
             * del_date, deleter, pub_date, publisher, theme_id and theme_name are typed Object, so
             * check the runtime type before casting; a cast to the wrong class throws
             * ClassCastException.
             */
            public Object del_date;
            public Object deleter;
            public int finish_cnt;
            public int learner_cnt;
            public Object pub_date;
            public Object publisher;
            public String remark;
            public int sect_cnt;
            public String tec_remark;
            public String teacher;
            public int theme_class;
            public Object theme_id;
            public Object theme_name;
            public int total_score;
            /**
             * score_cnt is a double here and in SectionListModel. section_count is an int here but
             * a String in RecmdListModel, so values copied between the two need a conversion.
             */
            public double score_cnt;
            public String whether_enrol;
            /**
             * sect_cnt and section_count are separate ints; nothing in this class keeps them
             * equal.
             */
            public int section_count;
            public String status;
            /**
             * The three lists stay null when unset, and a for-each over a null list throws
             * NullPointerException, so check each one before iterating.
             */
            public ArrayList<SectionListModel> section_list;
            public ArrayList<MemberListModel> member_list;
            public ArrayList<RecmdListModel> recmd_list;


            public static class SectionListModel implements Serializable {


                public int section_id;
                public String section_name;
                public int attach_id;
                public int duration;
                public String hTime;
                public String url;
                public int seq_no;
                public int trial;
                public String remark;
                public String status;
                public int course_id;
                public String create_date;
                public int creator;
                public int open_no;
                public double score_cnt;
                public int free;
                public String whether_enrol;


            }

            /**
             * Each entry links one user_id to a course_id and a section_id. finish_date, score,
             * score_date, checker and check_date are Object and may be null, while the int ids
             * read as 0 when unset.
             */
            public static class MemberListModel implements Serializable {

                public int course_id;
                public int user_id;
                public int section_id;
                public String begin_date;
                public Object finish_date;
                public Object score;
                public Object score_date;
                public Object checker;
                public String check_status;
                public Object check_date;
                public String status;
                public String name;
                public int cl_id;
                public String head_pic;

            }

            public static class RecmdListModel implements Serializable {

                public String course_name;
                public String course_pic;
                public String create_date;
                public int creator;
                public int learner_cnt;
                public String remark;
                public String teacher;
                public String tec_remark;
                public int theme_class;
                public String status;
                public String first_section_name;
                public String first_section_url;
                public int course_id;
                public Object theme_id;
                public int total_score;
                public Object del_date;
                public Object deleter;
                public Object pub_date;
                public Object publisher;
                public int finish_cnt;
                public Object theme_name;
                public String section_count;
                public double score_cnt;
                public int sect_cnt;
            }

        }
    }

}
