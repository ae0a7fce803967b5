/*
 * Mirrors a flat directory list. msg holds only a success flag and obj, with no message field, and
 * each record names its parent through parent_id and its depth through level.
 */
package hzkj.hzkj_data_library.data.entity.estimate.place;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimatePlaceFolderFirstListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int dir_id;
            public int parent_id;
            public String code;
            public String dir_name;
            public int level;
            public boolean flag;
            public String path_code;
        }
    }
}
