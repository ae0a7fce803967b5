/*
 * Wraps a list response in one msg object that pairs a success flag and message with an obj list
 * of entries, and every nested type is Serializable so the whole tree serializes together.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics;

import java.io.Serializable;
import java.util.ArrayList;

public class AttenceStatisticsKinderTypeListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public Object message;
        public ArrayList<ObjModel> obj;
        public boolean success;

        public static class ObjModel implements Serializable{

            public String code;
            public String domain;
            public String name;
            /**
             * id is a primitive int, so an entry built without one reads 0, not null.
             */
            public int id;
            public String office_mode;
            public String org_type;
        }
    }
}
