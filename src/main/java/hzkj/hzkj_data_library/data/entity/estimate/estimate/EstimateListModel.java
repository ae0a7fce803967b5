/*
 * Holds an evaluation list: msg wraps success, message and a list of ObjModel rows whose fields,
 * counts and flags included, are all Strings.
 */
package hzkj.hzkj_data_library.data.entity.estimate.estimate;

import java.io.Serializable;
import java.util.ArrayList;

// 评价列表信息实体类
public class EstimateListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String year;
            /**
             * is_view and cnt are Strings here, whereas EstimateInteractListModel types is_view as
             * int.
             */
            public String is_view;
            public String cnt;
            public String eval_purp_name;
            public String inst_id;
            public String org_name;
        }
    }
}
