/*
 * Mirrors a file list response. msg holds a success flag, an Object message and obj, a list of
 * file records whose ids, dates and directory ids are Strings and whose size is an int.
 */
package hzkj.hzkj_data_library.data.entity.estimate.upload;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimateUploadListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String id;
            public String title;
            public String file_path;
            public String local_path;
            public String dir_id;
            public String create_date;
            public String org_name;
            public int size;
            public String file_size;
            public String code;
            public String content_type;
            public String app_date;
            /**
             * select_state, file_local and file_exit start at false and 0 until something sets
             * them, so a fresh record reports those defaults.
             */
            public boolean select_state;
            public int file_local;
            public int file_exit;
        }
    }
}
