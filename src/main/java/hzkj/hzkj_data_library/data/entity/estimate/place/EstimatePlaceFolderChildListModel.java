/*
 * Mirrors a response for one folder's contents: msg.obj pairs parent_obj, a short record with an
 * id and a name, with list, the child records. Unset ints read 0 and unset references read null.
 */
package hzkj.hzkj_data_library.data.entity.estimate.place;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimatePlaceFolderChildListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public ParentObjModel parent_obj;
            public ArrayList<ListModel> list;

            public static class ParentObjModel implements Serializable {

                public int dl_id;
                public String idf_name;
            }

            public static class ListModel implements Serializable {

                public int dl_id;
                public String dir_path_code;
                public String file_path;
                public String content_type;
                /**
                 * size is a String here, unlike the int size in EstimatePlaceListModel of this
                 * package, so it cannot be summed or compared as a number without parsing first.
                 */
                public String size;
                public String attach_id;
                public String attach_name;
                public String dir_name;
                public String create_date_format;
                public int parent_id;
                public int level;
                /**
                 * item_id and item_type default to 0 when absent, so a 0 cannot be told apart from
                 * a missing key.
                 */
                public int item_id;
                public int item_type;
            }
        }
    }
}
