/*
 * Holds the records returned after files are inserted: msg holds only obj, a list with each file's
 * id, name, uploader, path and url, with no success flag or message.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.upload;

import java.io.Serializable;
import java.util.ArrayList;

public class InsertFileModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String uploader;
            public String name;
            public String file_path;
            public String file_url;
            public String id;
        }
    }
}
