/*
 * Holds a flat list of theme categories under msg.obj, each entry carrying its id, name, type,
 * order, level, parent link and a child flag. Nested classes are Serializable so the tree
 * serializes as one object, and field names follow the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonLibraryDomainThemeClassListModel implements Serializable {


    /**
     * msg : {"message":null,"success":true,"obj":[{"id":10241,"name":"领域活动","theme_type":"普通主题","seq_no":99,"status":"0","code":"","grade":null,"temp_var":null,"curr_kinder_id":1,"level":1,"have_child":"有","parent_id":0,"e_tmp_item_class":0,"branch_id":2},{"id":10242,"name":"主题活动","theme_type":"普通主题","seq_no":99,"status":"0","code":"","grade":null,"temp_var":null,"curr_kinder_id":1,"level":1,"have_child":"有","parent_id":0,"e_tmp_item_class":0,"branch_id":2}]
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message : null
         * success : true
         * obj : [{"id":10241,"name":"领域活动","theme_type":"普通主题","seq_no":99,"status":"0","code":"","grade":null,"temp_var":null,"curr_kinder_id":1,"level":1,"have_child":"有","parent_id":0,"e_tmp_item_class":0,"branch_id":2},{"id":10242,"name":"主题活动","theme_type":"普通主题","seq_no":99,"status":"0","code":"","grade":null,"temp_var":null,"curr_kinder_id":1,"level":1,"have_child":"有","parent_id":0,"e_tmp_item_class":0,"branch_id":2}]
         */

        public Object message;
        public boolean success;
        /**
         * A flat array: any hierarchy has to be rebuilt from level and parent_id; in the sample
         * both entries sit at level 1 with parent_id 0.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 10241
             * name : 领域活动
             * theme_type : 普通主题
             * seq_no : 99
             * status : 0
             * code :
             * grade : null
             * temp_var : null
             * curr_kinder_id : 1
             * level : 1
             * have_child : 有
             * parent_id : 0
             * e_tmp_item_class : 0
             * branch_id : 2
             */

            public int id;
            public String name;
            public String theme_type;
            public int seq_no;
            public String status;
            public String code;
            /**
             * Typed as Object because the sample sends null here, so whatever value arrives is
             * kept without conversion; temp_var below works the same way.
             */
            public Object grade;
            public Object temp_var;
            public int curr_kinder_id;
            public int level;
            /**
             * A text flag, not a boolean, so test it by string comparison.
             */
            public String have_child;
            public int parent_id;
            public int e_tmp_item_class;
            public int branch_id;
        }
    }
}
