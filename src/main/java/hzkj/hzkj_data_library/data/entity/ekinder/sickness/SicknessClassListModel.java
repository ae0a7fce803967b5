/*
 * Holds a list of ObjModel records under MsgModel, with ids, grade_type, creator and infant_count
 * as ints and the rest as Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessClassListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        /**
         * message is typed Object, so any value placed in it must be serializable, or null, for
         * the model to serialize.
         */
        public Object message;
        public ArrayList<ObjModel> obj;

    /**
     * This nested class implements Serializable. It is declared at this indent but still
     * sits inside MsgModel.
     */
    public static class ObjModel implements Serializable {
            public int id;
            public int parent_id;
            public String status;
            public String name;
            public String create_date;
            public String org_type;
            public int grade_type;
            public int creator;
            public int infant_count;
        }
    }
}
