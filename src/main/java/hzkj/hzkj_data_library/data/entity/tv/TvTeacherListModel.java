/*
 * Holds a list of person entries under msg.obj, as nested classes with public fields and no
 * methods, with no paging counters.
 */
package hzkj.hzkj_data_library.data.entity.tv;

import java.io.Serializable;
import java.util.ArrayList;

public class TvTeacherListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int user_id;
            public int org_id;
            public int operator;
            public String position;
            public String name;
            public String org_name;
            public String open_level;
            /**
             * join_date is a String, so comparing dates needs parsing before any ordering.
             */
            public String join_date;
            public String pic_url;
            public String user_position;

        }

    }

}
