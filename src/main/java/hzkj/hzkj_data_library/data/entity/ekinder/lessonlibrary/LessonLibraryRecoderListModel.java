/*
 * Holds one page of record entries: msg.obj pairs paging counters with the rows on that page. Each
 * row links an instance id to a picture path, title, preparer and theme id. All nested classes are
 * Serializable, and field names mirror the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibraryRecoderListModel implements Serializable {


    /**
     * msg : {"message":null,"success":true,"obj":{"list":[{"id":701,"inst_id":2124,"pic_url":"/files/userfile/lessons/inst/431/109/7/inst_2131.jpg","title":"电子教案19","user_job":"李华","prepare_date":"2018/8/2 17:33","preparer_name":"李华","theme_id":318}],"pageNumber":1,"pageSize":1,"totalPage":4,"totalRow":4,"firstPage":true,"lastPage":false}}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message : null
         * success : true
         * obj : {"list":[{"id":701,"inst_id":2124,"pic_url":"/files/userfile/lessons/inst/431/109/7/inst_2131.jpg","title":"电子教案19","user_job":"李华","prepare_date":"2018/8/2 17:33","preparer_name":"李华","theme_id":318}],"pageNumber":1,"pageSize":1,"totalPage":4,"totalRow":4,"firstPage":true,"lastPage":false}
         */

        public Object message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * list : [{"id":701,"inst_id":2124,"pic_url":"/files/userfile/lessons/inst/431/109/7/inst_2131.jpg","title":"电子教案19","user_job":"李华","prepare_date":"2018/8/2 17:33","preparer_name":"李华","theme_id":318}]
             * pageNumber : 1
             * pageSize : 1
             * totalPage : 4
             * totalRow : 4
             * firstPage : true
             * lastPage : false
             */

            public int pageNumber;
            public int pageSize;
            /**
             * In the sample pageSize is 1 and totalRow is 4, giving totalPage 4, so each page
             * carries one row; the values are stored as sent, not derived.
             */
            public int totalPage;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                /**
                 * inst_id : 2124
                 * pic_url : /files/userfile/lessons/inst/431/109/7/inst_2131.jpg
                 * title : 电子教案19
                 * user_job : 李华
                 * prepare_date : 2018/8/2 17:33
                 * preparer_name : 李华
                 * theme_id : 318
                 */

                public int inst_id;
                /**
                 * Holds the path as sent; in the sample it starts with a slash and has no scheme
                 * or host.
                 */
                public String pic_url;
                public String title;
                public String user_job;
                /**
                 * Date text as sent, not parsed.
                 */
                public String prepare_date;
                public String preparer_name;
                /**
                 * An int, so a missing key reads as 0, not null.
                 */
                public int theme_id;
            }
        }
    }
}
