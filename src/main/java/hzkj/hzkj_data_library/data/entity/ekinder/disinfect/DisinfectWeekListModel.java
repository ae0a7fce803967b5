/*
 * Flat list response whose entries give begin and end dates, week_no, seq_no and term_id.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectWeekListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String begin_date;
        public String end_date;
        public String id;
        /**
         * is_default is a String, not a boolean, so testing it means comparing text.
         */
        public String is_default;
        public String seq_no;
        public String term_id;
        public String week_no;
    }
}
