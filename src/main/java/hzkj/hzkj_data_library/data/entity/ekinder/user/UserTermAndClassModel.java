/*
 * Holds a response whose obj is one record of a term id, class id, class name and an int count.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.user;

import java.io.Serializable;

public class UserTermAndClassModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;

        public static class ObjModel implements Serializable {
            public String term_id;
            public String class_id;
            public String class_name;
            public int cnt;//0;

        }

        /**
         * Declared after the nested type; source order has no effect on Java field access.
         */
        public ObjModel obj;
    }
}
