/*
 * Holds a list of pager items under msg.obj, each with a title and three count/label pairs. The
 * counts are Strings, so numeric use needs parsing and handling of null or non-numeric text.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeViewPagerListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String id;
            public String module;
            public String type;
            public String range;
            public String title;
            public String cnt1;
            public String label1;
            public String cnt2;
            public String label2;
            public String cnt3;
            public String label3;
        }
    }
}
