/*
 * Holds a score-statistics response: a success flag and message wrap one ObjModel with two score
 * totals and a per-stage list, and each stage repeats the same two score fields. Every nested type
 * implements Serializable, so the whole graph can be serialized, including the ArrayList and its
 * elements.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.workstatistics;

import java.io.Serializable;
import java.util.ArrayList;

// 学习统计积分信息实体类
public class WorkStatisticsScoreInfoModel implements Serializable {
    public String message;
    public boolean success;
    public ObjModel obj;

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing a field makes copies serialized earlier fail to deserialize.
     */
    public static class ObjModel implements Serializable {
        public String offline_score;
        public String online_score;
        /**
         * stageList is null until assigned, so a missing list and an empty list are different
         * states for callers.
         */
        public ArrayList<StageListModel> stageList;

        public static class StageListModel implements Serializable {
            public String stage_id;
            public String creator;
            public String create_time;
            public String stage_name;
            public String audience;
            public String qsn_rule;
            public String seq_no;
            public String star_level;
            public String status;
            public String status_date;
            public String offline_score;
            public String online_score;
        }
    }
}
