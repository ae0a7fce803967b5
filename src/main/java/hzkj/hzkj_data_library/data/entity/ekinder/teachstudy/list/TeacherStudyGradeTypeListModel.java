/*
 * Holds a grade list response: msg wraps success, an untyped message and obj, a list of grade
 * records.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教研模块年级列表
 */
public class TeacherStudyGradeTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String class_type;
            public String create_date;
            public String name;
            public int creator;
            public int id;
            public int seq_no;
            public String status;
            public int branch_id;
            public String promoted;
            public String grade;
            /**
             * Keeps a no-argument constructor, which declaring the two-argument one would
             * otherwise remove.
             */
            public ObjModel() {
            }
            /**
             * Builds a record from just a name and grade, leaving every numeric field at zero.
             */
            public ObjModel(String name, String grade) {
                super();
                this.name = name;
                this.grade = grade;
            }
        }
    }
}
