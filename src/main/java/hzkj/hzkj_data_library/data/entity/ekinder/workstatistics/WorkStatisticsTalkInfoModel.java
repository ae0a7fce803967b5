/*
 * Holds a talk-statistics response nested one level deeper under msg, ending in three int counters
 * that read 0 when not set.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.workstatistics;

import java.io.Serializable;

// 讨论统计信息实体类
public class WorkStatisticsTalkInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel implements Serializable {
            public int f_cnt;
            public int p_cnt;
            public int total_cnt;
        }
    }
}
