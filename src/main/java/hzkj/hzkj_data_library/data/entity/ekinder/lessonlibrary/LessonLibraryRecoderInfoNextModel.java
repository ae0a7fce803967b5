/*
 * Holds the previous, current and next ids around one record, as strings under msg.obj, without
 * titles, in Serializable wrappers.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary;

import java.io.Serializable;

public class LessonLibraryRecoderInfoNextModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public String pre_id;
            public String curr_id;
            public String next_id;
        }
    }
}
