/*
 * Holds a category list response: msg carries success, an untyped message and obj, a list of
 * category records with id, parent_id, level and seq_no fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教研模块类别列表
 */
public class TeacherStudyCatagoryListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public boolean select;//不是json字段，单独赋值
            public Object class_code;
            public String create_date;
            public String class_name;
            public int creator;
            public int id;
            public int level;
            public long seq_no;
            public String status;
            public int parent_id;

            /**
             * Sets only class_name, leaving every number at zero and select false; as the only
             * constructor it also means the class has no no-argument constructor.
             */
            public ObjModel(String class_name) {
                super();
                this.class_name = class_name;
            }
        }
    }
}
