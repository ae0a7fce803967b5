/*
 * Holds a plain list under msg.obj whose entries pair an int kinder_id with kinder_domain and
 * kinder_name Strings; there are no methods or paging counters.
 */
package hzkj.hzkj_data_library.data.entity.tv;

import java.io.Serializable;
import java.util.ArrayList;

public class TvKinderListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int kinder_id;
            public String kinder_domain;
            public String kinder_name;

        }
    }

}
