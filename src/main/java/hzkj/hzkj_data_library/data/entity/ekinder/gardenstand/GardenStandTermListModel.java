/*
 * Holds a list of terms: msg carries a success flag, a message and obj, a list of term records
 * made only of public fields, all static and Serializable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.gardenstand;

import java.io.Serializable;
import java.util.ArrayList;

public class GardenStandTermListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        /**
         * message is typed Object, not String, so a reader must check its type before using it as
         * text.
         */
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public boolean curr_term;
            public String id;
            public String is_default;
            public int week_cnt;
            public int creator;
            public String seq_no;
            public String school_year;
            public String other_name_style;
            public String other_name;
            public String status;
            public String status_date;
            public int branch_id;
            public String create_date;
            public String begin_date;
        }
    }
}
