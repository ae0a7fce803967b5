/*
 * Mirrors a flat response with success, message and obj at the top level and no msg wrapper.
 * message is an Object, and the sample shows null for it.
 */
package hzkj.hzkj_data_library.data.entity.face;

import java.io.Serializable;
import java.util.ArrayList;

public class FaceModel implements Serializable {


    /**
     * success : true
     * message : null
     * obj : [{"id":1425,"create_date":"20170310-132025","code":"114742"},{"id":1426,"create_date":"20170310-132026","code":"114762"},{"id":1427,"create_date":"20170310-132027","code":"114753"}]
     */

    public boolean success;
    public Object message;
    public ArrayList<ObjModel> obj;

    public static class ObjModel implements Serializable {
        /**
         * id : 1425
         * create_date : 20170310-132025
         * code : 114742
         */

        public int id;
        public String create_date;
        /**
         * code stays a String, so its six digits keep any leading zero, and create_date is held as
         * text.
         */
        public String code;
    }
}
