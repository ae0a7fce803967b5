/*
 * Holds msg with a success flag, an Object message and obj as a list of named groups, each with a
 * count and its own list of staff rows.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttencePunchCardListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{
            /**
             * count is a String and is kept separately from list, so it must be parsed before it
             * can be compared with list.size().
             */
            public String count;
            public String name;


            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable{
                public String dept_name;
                public String staff_name;
                public String pic_url;
                public String record;
                public String staff_id;
            }
        }
    }
}
