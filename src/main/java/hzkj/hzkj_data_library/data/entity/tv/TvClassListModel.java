/*
 * Holds a plain list of entries under msg.obj, each with an int id, an int grade and a name, as
 * public fields with no methods.
 */
package hzkj.hzkj_data_library.data.entity.tv;

import java.io.Serializable;
import java.util.ArrayList;

public class TvClassListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int id;
            public int grade;
            public String name;

        }

    }

}
