/*
 * Mirrors a response listing directories. msg holds a success flag, a message and obj, a list of
 * directory records whose values are all kept as Strings, even the numeric-looking ones.
 */
package hzkj.hzkj_data_library.data.entity.estimate.place;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimatePlaceDirListModel implements Serializable {

    /**
     * msg : {"success":true,"message":"","obj":[{"inst_id":"1510437","code":"0100","dir_id":"2018111315011873587742","dir_name":"测试目录","seq_no":"1","cnt":"0"},{"inst_id":"1510437","code":"0101","dir_id":"2018111412251252464416","dir_name":"测试目录，项目管理表-3","seq_no":"1","cnt":"0"}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * message :
         * obj : [{"inst_id":"1510437","code":"0100","dir_id":"2018111315011873587742","dir_name":"测试目录","seq_no":"1","cnt":"0"},{"inst_id":"1510437","code":"0101","dir_id":"2018111412251252464416","dir_name":"测试目录，项目管理表-3","seq_no":"1","cnt":"0"}]
         */

        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * inst_id : 1510437
             * code : 0100
             * dir_id : 2018111315011873587742
             * dir_name : 测试目录
             * seq_no : 1
             * cnt : 0
             */

            public String inst_id;
            public String code;
            /**
             * dir_id must stay a String: the 22-digit sample value exceeds the 19-digit range of
             * long (max 9223372036854775807), so no Java integer type could hold it.
             */
            public String dir_id;
            public String dir_name;
            /**
             * seq_no and cnt arrive as quoted strings. As Strings, "10" sorts before "9", so parse
             * them, for example with Integer.parseInt, before comparing or adding them.
             */
            public String seq_no;
            public String cnt;
        }
    }
}
