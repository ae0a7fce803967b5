/*
 * Holds a user's menu split into two lists under msg.obj, hideList and showList. Both share one
 * entry type holding id, level, class, branch, parent link and function name, code, URL and
 * section. Nested classes are Serializable, and field names match the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;
import java.util.ArrayList;

public class MainUserMenuListModel implements Serializable {


    /**
     * msg : {"success":true,"message":null,"obj":{"hideList":[{"id":2,"level":2,"app_class":5,"func_name":"集体","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":7,"level":2,"app_class":6,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":8,"level":2,"app_class":6,"func_name":"园务","func_sec":null,"branch_id":2,"func_code":"60","parent_id":0,"func_url":""},{"id":9,"level":2,"app_class":6,"func_name":"行政","func_sec":null,"branch_id":2,"func_code":"70","parent_id":0,"func_url":""},{"id":12,"level":2,"app_class":5,"func_name":"通讯录","func_sec":null,"branch_id":2,"func_code":"30","parent_id":0,"func_url":""}],"showList":[{"id":14,"level":3,"app_class":1,"func_name":"发布","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":15,"level":3,"app_class":1,"func_name":"删除","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":10,"level":3,"app_class":1,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":11,"level":3,"app_class":1,"func_name":"分发","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":13,"level":3,"app_class":1,"func_name":"添加","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":3,"level":2,"app_class":5,"func_name":"宝贝","func_sec":null,"branch_id":2,"func_code":"20","parent_id":0,"func_url":""},{"id":4,"level":2,"app_class":5,"func_name":"分享","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":6,"level":2,"app_class":5,"func_name":"工作","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":1,"level":1,"app_class":6,"func_name":"教学","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":5,"level":2,"app_class":5,"func_name":"个人","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":17,"level":3,"app_class":1,"func_name":"分享","func_sec":null,"branch_id":2,"func_code":null,"parent_id":5,"func_url":null},{"id":16,"level":3,"app_class":1,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":null,"parent_id":5,"func_url":null}]}}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * message : null
         * obj : {"hideList":[{"id":2,"level":2,"app_class":5,"func_name":"集体","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":7,"level":2,"app_class":6,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":8,"level":2,"app_class":6,"func_name":"园务","func_sec":null,"branch_id":2,"func_code":"60","parent_id":0,"func_url":""},{"id":9,"level":2,"app_class":6,"func_name":"行政","func_sec":null,"branch_id":2,"func_code":"70","parent_id":0,"func_url":""},{"id":12,"level":2,"app_class":5,"func_name":"通讯录","func_sec":null,"branch_id":2,"func_code":"30","parent_id":0,"func_url":""}],"showList":[{"id":14,"level":3,"app_class":1,"func_name":"发布","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":15,"level":3,"app_class":1,"func_name":"删除","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":10,"level":3,"app_class":1,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":11,"level":3,"app_class":1,"func_name":"分发","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":13,"level":3,"app_class":1,"func_name":"添加","func_sec":null,"branch_id":2,"func_code":null,"parent_id":2,"func_url":null},{"id":3,"level":2,"app_class":5,"func_name":"宝贝","func_sec":null,"branch_id":2,"func_code":"20","parent_id":0,"func_url":""},{"id":4,"level":2,"app_class":5,"func_name":"分享","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":6,"level":2,"app_class":5,"func_name":"工作","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":1,"level":1,"app_class":6,"func_name":"教学","func_sec":null,"branch_id":2,"func_code":"40","parent_id":0,"func_url":""},{"id":5,"level":2,"app_class":5,"func_name":"个人","func_sec":null,"branch_id":2,"func_code":"50","parent_id":0,"func_url":""},{"id":17,"level":3,"app_class":1,"func_name":"分享","func_sec":null,"branch_id":2,"func_code":null,"parent_id":5,"func_url":null},{"id":16,"level":3,"app_class":1,"func_name":"查看","func_sec":null,"branch_id":2,"func_code":null,"parent_id":5,"func_url":null}]}
         */

        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            /**
             * Five entries in the sample, all at level 2 with parent_id 0 and a non-null
             * func_code.
             */
            public ArrayList<ListModel> hideList;
            /**
             * Mixes levels 1, 2 and 3 in the sample and is not sorted by id (14, 15, 10, 11, 13,
             * and so on), so keep the received order or sort explicitly.
             */
            public ArrayList<ListModel> showList;

            /**
             * Both lists use this one type, so code that handles entries works for either list.
             */
            public static class ListModel implements Serializable {

                public int id;
                /**
                 * Sample values run 1 to 3; level-3 entries have parent_id set and null func_code
                 * and func_url, while level 1 and 2 entries have parent_id 0.
                 */
                public int level;
                /**
                 * An int code; the sample uses 1, 5 and 6, with 1 only on level-3 entries.
                 */
                public int app_class;
                /**
                 * 2 in every sample entry, and 0 if missing, since it is primitive.
                 */
                public int branch_id;
                /**
                 * Refers to another entry's id, and that entry can sit in the other list: in the
                 * sample, showList entries 14, 15, 10, 11 and 13 have parent_id 2, and id 2 is in
                 * hideList, while 16 and 17 point to id 5 in showList. Resolving a parent
                 * therefore means searching both lists.
                 */
                public int parent_id;
                public String func_name;
                /**
                 * Null in every sample entry.
                 */
                public String func_sec;
                /**
                 * Text, not a number, and repeated across entries: "40" appears on ids 2, 6 and 1
                 * in the sample, so it cannot identify an entry; use id.
                 */
                public String func_code;
                /**
                 * Empty text on level 1 and 2 sample entries and null on level-3 ones, so check
                 * for both.
                 */
                public String func_url;

            }

        }

    }

}
