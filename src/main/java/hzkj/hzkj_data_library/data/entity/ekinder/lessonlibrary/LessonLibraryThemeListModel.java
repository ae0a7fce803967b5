/*
 * Holds a list of theme entries under msg.obj, each tied to a grade by grade_type and grade_name
 * and placed by parent_id, level, branch and term. Nested classes are Serializable, and field
 * names follow the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibraryThemeListModel implements Serializable {


    /**
     * msg : {"message":"","success":true,"obj":[{"id":1,"grade_type":25,"grade_name":"小小班","seq_no":1,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":2,"grade_type":26,"grade_name":"小班","seq_no":2,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":3,"grade_type":27,"grade_name":"中班","seq_no":3,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"主题活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":4,"grade_type":28,"grade_name":"大班","seq_no":4,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message :
         * success : true
         * obj : [{"id":1,"grade_type":25,"grade_name":"小小班","seq_no":1,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":2,"grade_type":26,"grade_name":"小班","seq_no":2,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":3,"grade_type":27,"grade_name":"中班","seq_no":3,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"主题活动","belong_term":1,"create_date":"2017/3/30 15:20"},{"id":4,"grade_type":28,"grade_name":"大班","seq_no":4,"creator":1,"parent_id":0,"level":1,"branch_id":1,"name":"领域活动","belong_term":1,"create_date":"2017/3/30 15:20"}]
         */

        public String message;
        public boolean success;
        /**
         * In the sample each of the four entries belongs to a different grade, and every one has
         * level 1 and parent_id 0, so the list is flat there.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 1
             * grade_type : 25
             * grade_name : 小小班
             * creator : 1
             * parent_id : 0
             * level : 1
             * branch_id : 1
             * name : 领域活动
             * belong_term : 1
             * create_date : 2017/3/30 15:20
             */

            public int id;
            /**
             * In the sample these values, 25 to 28, match the id values of the grade-type list
             * entries, pairing each theme with a grade; grade_name repeats that grade's name.
             */
            public int grade_type;
            public String grade_name;
            public int creator;
            public int parent_id;
            public int level;
            public int branch_id;
            public String name;
            /**
             * An int; 1 in every sample entry, and 0 if the key is missing.
             */
            public int belong_term;
            /**
             * Creation time as formatted text, not parsed.
             */
            public String create_date;
        }
    }
}
