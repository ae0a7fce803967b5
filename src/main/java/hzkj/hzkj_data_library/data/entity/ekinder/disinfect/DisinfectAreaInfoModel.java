/*
 * Flat single-record response in which obj is one object rather than a list, holding site strings
 * and int codes.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;

public class DisinfectAreaInfoModel implements Serializable{

    public String message;
    public ObjModel obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public int branch_id;
        public String create_date;
        public int creator;
        public String floor_space;
        /**
         * has_goods, site_purpose and status are ints whose meanings are not defined here, and an
         * unset one reads 0, which looks the same as a sent 0.
         */
        public int has_goods;
        public int id;
        public String place;
        public String site_image;
        public String site_manager_names;
        public String site_name;
        public int site_purpose;
        public String site_type;
        public String site_type_str;
        public String sp_name;
        public int status;
        public int wh_id;
    }
}
