/*
 * Mirrors a nested response of directories and their entries. msg holds a success flag, a message
 * and obj, a list of directory records, and each record carries its own entry list in idc_list.
 * Field names copy the JSON keys of the sample comments letter for letter. Every nested class is
 * static and Serializable, so each level can be created on its own without an outer instance.
 */
package hzkj.hzkj_data_library.data.entity.estimate.observe;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimateObserveListModel implements Serializable {

    /**
     * msg : {"success":true,"message":"","obj":[{"dir_id":1349861,"parent_id":0,"code":"0030","dir_name":"幼儿操作","level":2,"flag":false,"open":false,"idc_list":[{"id":1330218,"title":"办园思想","sub_title":"","seq_no":1,"dir_id":1349861},{"id":1330219,"title":"发展环境","sub_title":"","seq_no":2,"dir_id":1349861},{"id":1330220,"title":"发展目标","sub_title":"","seq_no":3,"dir_id":1349861},{"id":1330221,"title":"发展队伍","sub_title":"","seq_no":4,"dir_id":1349861},{"id":1330222,"title":"科学保教管理","sub_title":"","seq_no":5,"dir_id":1349861},{"id":1330223,"title":"卫生保健工作","sub_title":"","seq_no":6,"dir_id":1349861},{"id":1330224,"title":"安全保育","sub_title":"","seq_no":7,"dir_id":1349861},{"id":1330225,"title":"饭菜质量","sub_title":"","seq_no":8,"dir_id":1349861},{"id":1330226,"title":"幼儿行为","sub_title":"","seq_no":9,"dir_id":1349861},{"id":1330227,"title":"家长参与","sub_title":"","seq_no":10,"dir_id":1349861}],"path_code":".0030."}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * message :
         * obj : [{"dir_id":1349861,"parent_id":0,"code":"0030","dir_name":"幼儿操作","level":2,"flag":false,"open":false,"idc_list":[{"id":1330218,"title":"办园思想","sub_title":"","seq_no":1,"dir_id":1349861},{"id":1330219,"title":"发展环境","sub_title":"","seq_no":2,"dir_id":1349861},{"id":1330220,"title":"发展目标","sub_title":"","seq_no":3,"dir_id":1349861},{"id":1330221,"title":"发展队伍","sub_title":"","seq_no":4,"dir_id":1349861},{"id":1330222,"title":"科学保教管理","sub_title":"","seq_no":5,"dir_id":1349861},{"id":1330223,"title":"卫生保健工作","sub_title":"","seq_no":6,"dir_id":1349861},{"id":1330224,"title":"安全保育","sub_title":"","seq_no":7,"dir_id":1349861},{"id":1330225,"title":"饭菜质量","sub_title":"","seq_no":8,"dir_id":1349861},{"id":1330226,"title":"幼儿行为","sub_title":"","seq_no":9,"dir_id":1349861},{"id":1330227,"title":"家长参与","sub_title":"","seq_no":10,"dir_id":1349861}],"path_code":".0030."}]
         */

        public boolean success;
        /**
         * Declared as Object rather than String, so it takes whatever value the message key
         * carries. The sample shows an empty string, and callers must cast it or call toString
         * before using it as text.
         */
        public Object message;
        /**
         * One record per directory. It stays null if never set, so callers check it before
         * iterating.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * dir_id : 1349861
             * parent_id : 0
             * code : 0030
             * dir_name : 幼儿操作
             * level : 2
             * flag : false
             * open : false
             * idc_list : [{"id":1330218,"title":"办园思想","sub_title":"","seq_no":1,"dir_id":1349861},{"id":1330219,"title":"发展环境","sub_title":"","seq_no":2,"dir_id":1349861},{"id":1330220,"title":"发展目标","sub_title":"","seq_no":3,"dir_id":1349861},{"id":1330221,"title":"发展队伍","sub_title":"","seq_no":4,"dir_id":1349861},{"id":1330222,"title":"科学保教管理","sub_title":"","seq_no":5,"dir_id":1349861},{"id":1330223,"title":"卫生保健工作","sub_title":"","seq_no":6,"dir_id":1349861},{"id":1330224,"title":"安全保育","sub_title":"","seq_no":7,"dir_id":1349861},{"id":1330225,"title":"饭菜质量","sub_title":"","seq_no":8,"dir_id":1349861},{"id":1330226,"title":"幼儿行为","sub_title":"","seq_no":9,"dir_id":1349861},{"id":1330227,"title":"家长参与","sub_title":"","seq_no":10,"dir_id":1349861}]
             * path_code : .0030.
             */

            public int dir_id;
            public int parent_id;
            /**
             * code is a String so leading zeros survive: the sample value 0030 would read as 30 if
             * it were an int. In the sample, path_code matches it wrapped in dots (.0030.).
             */
            public String code;
            public String dir_name;
            public int level;
            /**
             * flag and open read false whenever their keys are absent, so a missing key cannot be
             * told apart from an explicit false.
             */
            public boolean flag;
            public boolean open;
            public String path_code;
            /**
             * Entries under this directory. In the sample, each entry's dir_id repeats this
             * record's dir_id (1349861), so an entry can be matched back to its directory by that
             * value.
             */
            public ArrayList<IdcListModel> idc_list;

            /**
             * Only id, title, seq_no and dir_id are kept. The sample's sub_title has no field
             * here, so its value is not stored in this class.
             */
            public static class IdcListModel implements Serializable {
                /**
                 * id : 1330218
                 * title : 办园思想
                 * sub_title :
                 * seq_no : 1
                 * dir_id : 1349861
                 */

                public int id;
                public String title;
                /**
                 * seq_no runs from 1 to 10 across the ten sample entries, so it can order them
                 * within their directory.
                 */
                public int seq_no;
                public int dir_id;
            }
        }
    }
}
