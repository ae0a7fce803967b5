/*
 * Holds a response whose msg.obj array lists grade entries, each with id, name, numeric grade and
 * sort order. It has the same shape as the grade-type list model but is a separate type, so the
 * two are not interchangeable. Nested classes are Serializable, and field names follow the sample
 * JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibrarySearchListModel implements Serializable {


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
        public boolean success;
        /**
         * Order is as received; the sample's four entries have seq_no and grade both running 1 to
         * 4.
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
            /**
             * Kept as text even when it looks numeric, like "0" in the sample.
             */
            public String status;
            /**
             * Empty text in every sample entry, which is distinct from the null it holds if never
             * assigned.
             */
            public String promoted;
        }
    }
}
