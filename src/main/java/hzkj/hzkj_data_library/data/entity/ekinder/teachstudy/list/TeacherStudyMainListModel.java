/*
 * Holds a response whose obj is a list of function entries, each with id, parent_id and level plus
 * a name, code, url, section and type, every field a string.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherStudyMainListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String parent_id;
            public String func_sec;
            public String level;
            public String func_name;
            public String id;
            public String type;
            public String sector_id;
            public String func_code;
            public String func_url;
        }
    }
}
