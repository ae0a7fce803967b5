/*
 * Holds a list result: msg wraps success, message and obj, an ArrayList of entries whose String
 * fields include term_id, week_no and begin and end dates; no date parsing happens here.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//获取周次列表
public class ObserveWeekListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String term_id;
            public String week_no;
            public String begin_date;
            public String end_date;
            public String id;
        }
    }
}
