/*
 * Holds a list of grade entries, each with its own list of child sections, and copy methods at
 * both levels. ObjModel and ChildSecListModel each declare only an all-argument constructor, plus
 * a clone that passes every field back through that constructor. Neither implements Cloneable or
 * calls super.clone, so no CloneNotSupportedException can arise. Copying an ObjModel shares its
 * child_sec_list rather than duplicating it.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeChildListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String name;
            public String code;
            public String level;
            public String sec_id;

            public ArrayList<ChildSecListModel> child_sec_list;

            /**
             * Parameters come in the order sec_id, code, level, name, list, not field order; with
             * no no-argument constructor, any code creating an ObjModel must supply all five.
             */
            public ObjModel(String sec_id, String code, String level, String name, ArrayList<ChildSecListModel> child_sec_list){
                this.sec_id = sec_id;
                this.code = code;
                this.level = level;
                this.name = name;
                this.child_sec_list = child_sec_list;
            }

            /**
             * Shallow copy: the new ObjModel points at the same child_sec_list, so adding or
             * removing a section through the copy also changes the original.
             */
            public ObjModel clone() {
                return new ObjModel(this.sec_id, this.code, this.level, this.name, this.child_sec_list);
            }

            public static class ChildSecListModel implements Serializable {

                public String grade_operate;
                public String infant_operate;
                public String class_operate;
                public String dir_id; //二级领域栏目模板id
                public String fir_id;
                public String fir_name;
                public String sec_p_id;
                public String sec_name;
                public String code;
                public String sec_id;
                public String sec_no;
                public String review_mode;//评语设置栏目评语生成方式
                public String classified; //班级公示栏目

                /**
                 * Argument order differs from field order: grade_operate comes last but is set
                 * first, and clone passes values in this same order. Any change to the parameter
                 * list must be mirrored in clone; since all thirteen are Strings, a mismatch
                 * compiles and silently swaps fields.
                 */
                public ChildSecListModel(String infant_operate, String fir_id, String review_mode, String sec_id,
                                         String code, String sec_name, String sec_p_id, String sec_no, String fir_name,
                                         String classified, String class_operate, String dir_id, String grade_operate){
                    this.grade_operate = grade_operate;
                    this.infant_operate = infant_operate;
                    this.class_operate = class_operate;
                    this.fir_id = fir_id;
                    this.fir_name = fir_name;
                    this.sec_p_id = sec_p_id;
                    this.sec_name = sec_name;
                    this.code = code;
                    this.sec_id = sec_id;
                    this.sec_no = sec_no;
                    this.review_mode = review_mode;
                    this.classified = classified;
                    this.dir_id = dir_id;
                }

                public ChildSecListModel clone() {
                    return new ChildSecListModel(this.infant_operate, this.fir_id, this.review_mode, this.sec_id,
                            this.code, this.sec_name, this.sec_p_id, this.sec_no, this.fir_name,
                            this.classified, this.class_operate, this.dir_id, this.grade_operate);
                }
            }
        }
    }
}
