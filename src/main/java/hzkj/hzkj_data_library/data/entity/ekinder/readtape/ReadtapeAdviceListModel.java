/*
 * Holds a list of advice entries. msg wraps success, message and obj, and obj is an ArrayList of
 * ObjModel entries, each holding id, name, content, create_date and use_num as Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadtapeAdviceListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public ArrayList<ObjModel> obj;
        public Object message;

        public static class ObjModel implements Serializable {

            public String content;

            public String create_date;

            public String id;

            public String name;

            public String use_num;

            /**
             * select is the only non-String field in an entry and stays false until something sets
             * it.
             */
            public boolean select;

        }
    }
}
