/*
 * Mirrors a list response without a message field. msg holds a success flag and obj, a list of
 * records made almost entirely of int fields plus one name.
 */
package hzkj.hzkj_data_library.data.entity.estimate.place;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimatePlaceFolderSecondListModel implements Serializable {

    /**
     * msg : {"success":true,"obj":[{"dl_id":1477710,"level":2,"item_id":1485057,"attach_cnt":1,"idf_id":1485057,"idf_rank":5,"idf_name":"信息报","item_type":1,"idx_rank":0,"idx_id":0},{"dl_id":1487700,"level":2,"item_id":1490801,"attach_cnt":1,"idf_id":1490801,"idf_rank":1,"idf_name":"差评中心","item_type":1,"idx_rank":0,"idx_id":0}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * obj : [{"dl_id":1477710,"level":2,"item_id":1485057,"attach_cnt":1,"idf_id":1485057,"idf_rank":5,"idf_name":"信息报","item_type":1,"idx_rank":0,"idx_id":0},{"dl_id":1487700,"level":2,"item_id":1490801,"attach_cnt":1,"idf_id":1490801,"idf_rank":1,"idf_name":"差评中心","item_type":1,"idx_rank":0,"idx_id":0}]
         */

        public boolean success;
        public ArrayList<ObjModel> obj;

        /**
         * The sample also carries item_type, which has no field here, so that value is not stored
         * in this class.
         */
        public static class ObjModel implements Serializable {
            /**
             * dl_id : 1477710
             * level : 2
             * item_id : 1485057
             * attach_cnt : 1
             * idf_id : 1485057
             * idf_rank : 5
             * idf_name : 信息报
             * idx_rank : 0
             * idx_id : 0
             */

            public int dl_id;
            public int level;
            public int item_id;
            public int attach_cnt;
            /**
             * In both sample records idf_id equals item_id (1485057 and 1490801). They are still
             * separate fields, and nothing here keeps them equal.
             */
            public int idf_id;
            public int idf_rank;
            public String idf_name;
            public int idx_rank;
            /**
             * idx_rank and idx_id are 0 in the sample, which is the same value an int gets when
             * its key is missing.
             */
            public int idx_id;
        }
    }
}
