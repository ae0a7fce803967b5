/*
 * Holds a navigation reply for one lesson entry: the current id plus the previous and next ids and
 * titles, all as strings under msg.obj.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;

public class LessonLibraryInfoNextModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public String pre_id;
            public String pre_title;
            public String curr_id;
            public String next_id;
            public String next_title;
        }
    }
}
