/*
 * Holds msg with a success flag, an Object message and obj as a list of records with address,
 * province, city, area, coordinate and range fields.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttenceSettingListModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable{
            /**
             * range is an int here but a String in the department and day statistics models.
             */
            public int range;
            public String city;
            /**
             * latitude and longitude are Strings, so numeric use needs Double.parseDouble, which
             * throws NumberFormatException on non-numeric text.
             */
            public String latitude;
            public String longitude;
            public int id;
            public String address;
            public String name;
            public String area;
            public String create_date;
            public String type;
            public int branch_id;
            public int creator;
            public String province;
        }
    }
}
