/*
 * Holds a list of grade records: msg carries a success flag, a message and obj, a list of records
 * with four String fields and nothing else.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{

            public String name;
            public String module_id;
            public String seq_no;
            public String id;
        }
    }
}
