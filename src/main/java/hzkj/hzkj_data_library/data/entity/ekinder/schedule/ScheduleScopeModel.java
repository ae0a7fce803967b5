/*
 * Has no MsgModel wrapper: success, message and the list sit on the outer class; each ObjModel
 * keeps id, branch_id, seq_no and status as ints, and color and name as Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.schedule;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleScopeModel implements Serializable {

    public boolean success;
    public Object message;
    public ArrayList<ObjModel> obj;

    public static class ObjModel implements Serializable {
        public int id;
        public int branch_id;
        public String color;
        public int seq_no;
        public int status;
        public String name;

    }

}
