/*
 * Unlike the msg-wrapped models, success, message and the obj list sit directly on the outer
 * class, next to int_val and data. Each entry holds id and parent_id as Strings, so comparing them
 * needs equals rather than ==.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.kinder;

import java.io.Serializable;
import java.util.ArrayList;

public class KinderCrmListModel implements Serializable {
    public boolean success;
    public int int_val;
    public String message;
    public String data;
    public ArrayList<ObjModel> obj;

    public static class ObjModel implements Serializable {
        public String id;
        public String parent_id;
        public String name;
        public String level;
        public String system_type;
        public String org_type;
        public String create_date;
        public String domain;
        public String url_host;
    }
}
