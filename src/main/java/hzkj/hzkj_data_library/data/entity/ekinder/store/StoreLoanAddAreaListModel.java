/*
 * Holds a list of sites wrapped in msg with message and success. Each site has an id, site_name,
 * status and wh_id as strings, and any absent field stays null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//添加 - 领用区域
public class StoreLoanAddAreaListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String id;//--返回小微ID
            public String site_name;//地点
            public String status;
            public String wh_id;//--返回仓库ID
        }
    }
}
