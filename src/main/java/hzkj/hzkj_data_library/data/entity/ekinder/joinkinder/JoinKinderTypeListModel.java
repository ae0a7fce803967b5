/*
 * Holds a list of id/count pairs under msg.obj. Here id is an int that defaults to 0, while count
 * is text and needs parsing before any arithmetic.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.joinkinder;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinKinderTypeListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String count;
        }
    }
}
