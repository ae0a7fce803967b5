/*
 * Holds the detail of one record under msg.obj as plain public fields with no logic. Numeric ids
 * are primitive ints that read 0 when unset. people_list is a single String beside the int
 * people_nums, and this class does not keep the two in step.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.joinkinder;

import java.io.Serializable;

public class JoinKinderInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public ObjModel obj;

        public static class ObjModel {
            public int id;
            public int inst_id;
            public String status;
            public String creator_name;
            public int org_id;
            public String org_name;
            public String enter_date;
            public int people_nums;
            public String people_list;
            public String enter_cause;
            public String tache_temp_code;
            public String c_handler;
            public String c_t_name;
            public String create_time;
            public String create_time_str;
            public String last_handler;
        }
    }
}
