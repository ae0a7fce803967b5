/*
 * Holds msg with a success flag, an Object message and obj as a list of flat records. sa_id is the
 * only int field, and every other field is a String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel {
            public String on_begin_time;
            public String time_point_type;
            public String pic_url;
            public String off_end_time;
            public int sa_id;
            public String type_name;
            public String io_date;
            /**
             * is_fill_clock, is_lock, is_outwork_clock and is_update are Strings, so flag checks
             * must compare text, and a null value has to be handled first.
             */
            public String is_fill_clock;
            public String type;
            public String is_lock;
            public String name;
            public String attach_id;
            public String address;
            public String io_date_type;
            public String is_outwork_clock;
            public String commuter_time;
            public String is_update;
        }
    }
}
