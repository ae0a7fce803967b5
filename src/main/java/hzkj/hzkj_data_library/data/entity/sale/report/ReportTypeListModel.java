/*
 * Holds the available report types as nested classes with public fields. The outer object has
 * contextPath, version, an empty user and msg, whose obj is a plain list of type entries with no
 * paging counters. Unset ints read as 0 and unset Strings as null.
 */
package hzkj.hzkj_data_library.data.entity.sale.report;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportTypeListModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    public static class UserModel implements Serializable {

    }

    public static class MsgModel implements Serializable {

        public String message;
        /**
         * obj is a list directly here, unlike ReportListModel, where obj is a paging wrapper
         * around a list.
         */
        public ArrayList<ObjModel> obj;
        public boolean success;

        public static class ObjModel implements Serializable {

            /**
             * Flag-like values such as c_allow_action, carried and is_term_relevant are Strings,
             * so tests on them are string comparisons, not boolean checks.
             */
            public String c_allow_action;
            public String carried;
            public String code;
            public String content_type;
            public int context_id;
            public String context_type;
            public String create_date;
            public int creator;
            public String default_show_sector;
            public String func_code;
            public int id;
            public String is_term_relevant;
            public int level;
            public String mc_src;
            public String name;
            public String ogn_present_extent;
            public String open_level;
            public String other;
            /**
             * parent_id is a primitive int, so an entry with no parent set reads as 0, not null.
             */
            public int parent_id;
            public String path_code;
            public String present_extent;
            public String sc_id;
            public int seq_no;
            public int temp_id;

        }

    }

}
