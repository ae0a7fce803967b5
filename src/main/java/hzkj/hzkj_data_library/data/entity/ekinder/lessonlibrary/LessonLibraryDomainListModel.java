/*
 * Holds one page of a lesson-plan listing: msg wraps a success flag and obj, and obj pairs the
 * paging counters with the entries on that page. Each entry carries its ids, titles, grade,
 * sharing and status flags and three category names. Every nested class is Serializable, so the
 * tree can be passed or stored through Java serialization in one piece. Field names match the
 * sample's JSON keys, so a mapper that binds by name can fill them.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 备课领域列表实体类
 *
 */
public class LessonLibraryDomainListModel implements Serializable {


    /**
     * msg : {"message":null,"success":true,"obj":{"list":[{"id":576,"topic_name":"果果西瓜","is_share":"共享","title":"I'm a milkman","status":"0","org_name":"示例幼儿园","theme_format":2,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2018/3/3 23:04","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":310,"topic_name":"隐私安全","is_share":"共享","title":"隐私安全讨论论题","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:47","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":309,"topic_name":"有趣的交通工具","is_share":"共享","title":"11","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:45","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"}],"pageNumber":1,"pageSize":10,"totalPage":2,"totalRow":11,"firstPage":true,"lastPage":false}}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message : null
         * success : true
         * obj : {"list":[{"id":576,"topic_name":"果果西瓜","is_share":"共享","title":"I'm a milkman","status":"0","org_name":"示例幼儿园","theme_format":2,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2018/3/3 23:04","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":310,"topic_name":"隐私安全","is_share":"共享","title":"隐私安全讨论论题","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:47","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":309,"topic_name":"有趣的交通工具","is_share":"共享","title":"11","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:45","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"}],"pageNumber":1,"pageSize":10,"totalPage":2,"totalRow":11,"firstPage":true,"lastPage":false}
         */

        public Object message;
        public boolean success;
        /**
         * A single object here, not an array: the paging data and the rows both live inside it, so
         * callers read obj.list for the rows.
         */
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * list : [{"id":576,"topic_name":"果果西瓜","is_share":"共享","title":"I'm a milkman","status":"0","org_name":"示例幼儿园","theme_format":2,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2018/3/3 23:04","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":310,"topic_name":"隐私安全","is_share":"共享","title":"隐私安全讨论论题","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:47","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"},{"id":309,"topic_name":"有趣的交通工具","is_share":"共享","title":"11","status":"0","org_name":"示例幼儿园","theme_format":0,"grade_name":"大班","preparer_name":"王小明","is_good":"否","inst_count":0,"prepare_date":"2017/11/11 20:45","tc_name":"集体教学活动","p_tc_name":"领域活动","p_p_tc_name":"备案"}]
             * pageNumber : 1
             * pageSize : 10
             * totalPage : 2
             * totalRow : 11
             * firstPage : true
             * lastPage : false
             */

            public int pageNumber;
            public int pageSize;
            /**
             * Taken as sent, not computed: in the sample 11 rows at 10 per page give 2 pages, and
             * page 1 is reported with firstPage true and lastPage false.
             */
            public int totalPage;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;
            /**
             * Holds only the current page's rows; the sample page lists three rows while pageSize
             * is 10 and totalRow is 11, so its size need not equal either.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                /**
                 * id : 576
                 * topic_name : 果果西瓜
                 * is_share : 共享
                 * title : I'm a milkman
                 * status : 0
                 * org_name : 示例幼儿园
                 * theme_format : 2
                 * grade_name : 大班
                 * preparer_name : 王小明
                 * is_good : 否
                 * inst_count : 0
                 * prepare_date : 2018/3/3 23:04
                 * tc_name : 集体教学活动
                 * p_tc_name : 领域活动
                 * p_p_tc_name : 备案
                 */

                public int id;
                public String topic_name;
                /**
                 * Flags such as is_share and is_good arrive as text values rather than booleans,
                 * so callers compare strings.
                 */
                public String is_share;
                public String title;
                public String status;
                public String org_name;
                /**
                 * An int code with no meaning given here; the sample shows 0 and 2.
                 */
                public int theme_format;
                public String grade_name;
                public String preparer_name;
                public String is_good;
                /**
                 * A primitive count; zero in every sample row, and zero when the key is missing.
                 */
                public int inst_count;
                /**
                 * Kept as the server's formatted text, not parsed into a date type.
                 */
                public String prepare_date;
                /**
                 * The three tc_name fields are separate strings; every sample row repeats the same
                 * three values, so they group rows rather than tell them apart.
                 */
                public String tc_name;
                public String p_tc_name;
                public String p_p_tc_name;
            }
        }
    }
}
