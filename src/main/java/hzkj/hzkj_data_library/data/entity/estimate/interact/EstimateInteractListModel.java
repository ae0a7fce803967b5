/*
 * Holds an interaction list: msg wraps an Object message, success and a list of ObjModel entries,
 * each carrying its own list of pictures that hold only a file path.
 */
package hzkj.hzkj_data_library.data.entity.estimate.interact;

import java.io.Serializable;
import java.util.ArrayList;

// 互动交流列表信息实体类
public class EstimateInteractListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String qsn_ct;
            public String org_name;
            /**
             * is_view and reply are int and read 0 when unset, while id and kqe_id stay Strings.
             */
            public int is_view;
            public String id;
            public String summary;
            public String ask_date;
            public int reply;
            public String user_name;
            public String title;
            public String kqe_id;
            public String dir_name;
            /**
             * picList is null until assigned, and its elements are serialized with the entry, so
             * PicListModel must stay Serializable.
             */
            public ArrayList<PicListModel> picList;

            public static class PicListModel implements Serializable{
                public String file_path;
            }
        }
    }
}
