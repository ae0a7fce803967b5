/*
 * Holds one page of lesson rows: msg.obj carries paging counters and the page's rows, each with
 * id, title, preparer, date, grade, instance count and topic name. Nested classes are
 * Serializable, and field names match the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibraryThemeLessonListModel implements Serializable {


    /**
     * msg : {"success":true,"obj":{"list":[{"id":967,"title":"我和气球有个\u201c约定\"没\u201c病\u201d能好","preparer_name":"陈小红","prepare_date":"2018/7/18 11:43","grade_name":"大班","inst_count":0,"topic_name":"我的胆子大"}],"pageNumber":1,"pageSize":10,"totalPage":1,"totalRow":1,"lastPage":true,"firstPage":true}}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * obj : {"list":[{"id":967,"title":"我和气球有个\u201c约定\"没\u201c病\u201d能好","preparer_name":"陈小红","prepare_date":"2018/7/18 11:43","grade_name":"大班","inst_count":0,"topic_name":"我的胆子大"}],"pageNumber":1,"pageSize":10,"totalPage":1,"totalRow":1,"lastPage":true,"firstPage":true}
         */

        public Object message;
        /**
         * A primitive, so a reply without the key reads as false; the sample reply has no message
         * key at all, which leaves message null.
         */
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * list : [{"id":967,"title":"我和气球有个\u201c约定\"没\u201c病\u201d能好","preparer_name":"陈小红","prepare_date":"2018/7/18 11:43","grade_name":"大班","inst_count":0,"topic_name":"我的胆子大"}]
             * pageNumber : 1
             * pageSize : 10
             * totalPage : 1
             * totalRow : 1
             * lastPage : true
             * firstPage : true
             */

            public int pageNumber;
            public int pageSize;
            /**
             * In the sample, one row at 10 per page gives totalPage 1, so the single page is both
             * first and last.
             */
            public int totalPage;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                /**
                 * id : 967
                 * title : 我和气球有个“约定"没“病”能好
                 * preparer_name : 陈小红
                 * prepare_date : 2018/7/18 11:43
                 * grade_name : 大班
                 * inst_count : 0
                 * topic_name : 我的胆子大
                 */

                public int id;
                /**
                 * Titles can contain quote characters, escaped in the raw JSON and held as plain
                 * characters here, as the sample title shows.
                 */
                public String title;
                public String preparer_name;
                public String prepare_date;
                public String grade_name;
                /**
                 * A primitive count; 0 both when sent as 0 and when absent.
                 */
                public int inst_count;
                public String topic_name;
            }
        }
    }
}
