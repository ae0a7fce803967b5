/*
 * Holds a list of ObjModel entries under MsgModel.obj, each with int type and id and a String
 * name; an unset obj is null, distinct from an empty list.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int type;
            public int id;
            public String name;
        }
    }
}
