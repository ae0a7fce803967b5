/*
 * Holds a target-list response: msg wraps success and message, and obj is a list of
 * directory-style entries rather than a single object.
 */
package hzkj.hzkj_data_library.data.entity.estimate.advice;

import java.io.Serializable;
import java.util.ArrayList;

// 议一议目标列表信息实体类
public class EstimateAdviceTargetListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public ArrayList<ObjModel> obj;
        public String message;
        public boolean success;

        public static class ObjModel implements Serializable {
            public String dir_id;
            public String dir_name;
            /**
             * flag is a primitive boolean, so a missing value reads false, while level and
             * parent_id are kept as Strings.
             */
            public boolean flag;
            public String code;
            public String level;
            public String parent_id;
            public String path_code;
        }
    }
}
