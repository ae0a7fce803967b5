/*
 * Holds records in which each ObjModel carries its own subset_list of SubSetObjModel entries,
 * giving two levels of records with the same String fields; the outer object wraps them in a
 * MsgModel with a success flag.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadtapeRecoderListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        /**
         * message is typed Object, so serializing the whole model only works when the value stored
         * there is itself serializable, or null.
         */
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{
            public String id;
            public String ch_id;
            public String parsent_id;
            public String assign_user;
            public String handler;
            public String handler_name;
            public String assign_date;
            public String handle_date;
            public String status;
            public String action;
            public String handle_opinion;
            public ArrayList<SubSetObjModel> subset_list;

            /**
             * SubSetObjModel has no list of its own, so nesting stops at this second level.
             */
            public static class SubSetObjModel implements Serializable{
                public String id;
                public String ch_id;
                public String parsent_id;
                public String assign_user;
                public String handler;
                public String handler_name;
                public String assign_date;
                public String handle_date;
                public String status;
                public String action;
                public String handle_opinion;
            }

        }
    }
}
