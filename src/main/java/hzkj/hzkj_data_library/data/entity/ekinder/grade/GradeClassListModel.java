/*
 * Holds a list of grade or class records: msg carries a success flag, a message and obj, a list of
 * public-field records.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeClassListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{

            public String create_date;
            public String parent_id;
            public String status;
            public String grade_type;
            public String id;
            public String name;
            public String grade;
            public String org_type;
            public String creator;
            /**
             * curr_classes is the only primitive here; it reads false when unset, while every
             * other field stays null.
             */
            public boolean curr_classes;
            public String seq_no;

        }
    }
}
