/*
 * Holds a list of entry and exit event records under msg.obj, as nested classes with public fields
 * and no methods. There are no paging counters.
 */
package hzkj.hzkj_data_library.data.entity.tv;

import java.io.Serializable;
import java.util.ArrayList;

public class TvStudentListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public int id;
            public String eventaddr;
            public String event;
            public String verifytype;
            public String inoutstatus;
            public String name;
            /**
             * time is kept as a String, so ordering records by it is a text comparison unless the
             * caller parses it first.
             */
            public String time;
            public String pin;
            public String cardno;
            public String sn;
            public String relation;
            public String pic_url;

        }
    }
}
