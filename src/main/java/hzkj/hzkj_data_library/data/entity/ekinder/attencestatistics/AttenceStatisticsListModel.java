/*
 * Models a response wrapped in msg, whose obj bundles three result sets: a single selected record,
 * a list spanning all entries and a list of dated values, each reachable only after checking that
 * msg and obj are non-null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics;

import java.io.Serializable;
import java.util.ArrayList;

public class AttenceStatisticsListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable{

            public ChoosedKinderAttendModel choosed_kinder_attend;
            public ArrayList<AllKinderAttendModel> all_kinder_attend;
            public ArrayList<RecentAttendModel> recent_attend;

            public static class ChoosedKinderAttendModel implements Serializable{

                /**
                 * Every field here is a String, including rownum and the count fields, so
                 * arithmetic or sorting by them needs parsing first; an unset field reads null.
                 */
                public String rownum;
                public String attend_date;
                public String kinder_id;
                public String kinder_name;
                public String attendance;
                public String s_attend;
                public String a_attend;
                public String l_attend;
                public String p_attend;
                public String total_attend;
            }

            public static class AllKinderAttendModel implements Serializable{

                public String rownum;
                public String kinder_id;
                public String kinder_name;
                public String attendance;
            }

            public static class RecentAttendModel implements Serializable{

                /**
                 * Pairs a date string with a value string, and nothing here orders or deduplicates
                 * the entries.
                 */
                public String attend_date;
                public String attendance;
            }
        }
    }
}
