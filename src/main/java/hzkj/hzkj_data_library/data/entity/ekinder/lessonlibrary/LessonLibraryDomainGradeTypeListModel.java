/*
 * Holds the grade-type list response: a root with one msg wrapper, whose obj array carries one
 * entry per grade with its id, display name, numeric grade and sort order. Every nested class is
 * Serializable, so the whole tree can go through Java serialization as one object. Field names
 * mirror the keys in the sample JSON, so a mapper that binds by name can fill them.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibraryDomainGradeTypeListModel implements Serializable {


    /**
     * msg : {"message":null,"success":true,"obj":[{"id":25,"name":"小小班","grade":1,"seq_no":1,"creator":1,"create_date":"2018/2/6 8:34","class_type":"教学班","status":"0","promoted":""},{"id":26,"name":"小班","grade":2,"seq_no":2,"creator":1,"create_date":"2018/2/6 8:35","class_type":"教学班","status":"0","promoted":""},{"id":27,"name":"中班","grade":3,"seq_no":3,"creator":1,"create_date":"2018/2/6 8:35","class_type":"教学班","status":"0","promoted":""},{"id":28,"name":"大班","grade":4,"seq_no":4,"creator":1,"create_date":"2018/2/6 8:36","class_type":"教学班","status":"0","promoted":""}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message : null
         * success : true
         * obj : [{"id":25,"name":"小小班","grade":1,"seq_no":1,"creator":1,"create_date":"2018/2/6 8:34","class_type":"教学班","status":"0","promoted":""},{"id":26,"name":"小班","grade":2,"seq_no":2,"creator":1,"create_date":"2018/2/6 8:35","class_type":"教学班","status":"0","promoted":""},{"id":27,"name":"中班","grade":3,"seq_no":3,"creator":1,"create_date":"2018/2/6 8:35","class_type":"教学班","status":"0","promoted":""},{"id":28,"name":"大班","grade":4,"seq_no":4,"creator":1,"create_date":"2018/2/6 8:36","class_type":"教学班","status":"0","promoted":""}]
         */

        public Object message;
        /**
         * A primitive, so a response with no success key leaves it false rather than null.
         */
        public boolean success;
        /**
         * Keeps entries in the order received; in the sample, seq_no and grade both run 1 to 4
         * while id runs 25 to 28, so id is not the grade number.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 25
             * name : 小小班
             * grade : 1
             * seq_no : 1
             * creator : 1
             * create_date : 2018/2/6 8:34
             * class_type : 教学班
             * status : 0
             * promoted :
             */

            public int id;
            public String name;
            public int grade;
            public int seq_no;
            public int creator;
            public String create_date;
            public String class_type;
            public String status;
            public String promoted;

        }
    }

}
