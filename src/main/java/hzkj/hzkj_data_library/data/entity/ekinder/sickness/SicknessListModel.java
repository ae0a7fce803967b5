/*
 * Holds a list of records under MsgModel.obj, each mixing int ids and codes with String dates,
 * names and remarks. The pre_ fields sit beside their current counterparts, and pre_disease_id is
 * a String although disease_id is an int, so moving a value between them needs a conversion.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessListModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int class_id;
            public int infant_id;
            public int disease_type;
            public int id;
            public int status;
            public int creator;
            public int branch_id;
            public int disease_id;
            /**
             * is_shanghai is a primitive boolean, so an unset value reads false rather than
             * absent.
             */
            public boolean is_shanghai;
            public String discover_date;
            public String leave_date;
            public String remark;
            public String create_date;
            public String infant_name;
            public String disease_name;
            public String pre_disease_id;
            public String pre_disease_name;
            public String check_date;
            public String dt_condition;
            public String pre_remark;
            public String pre_dt_id;
        }
    }
}
