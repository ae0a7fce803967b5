/*
 * Holds a study-statistics response with the same success, message and obj shape as the score
 * model. Here ObjModel carries learn_duration and count both overall and per stage, and every
 * value is a String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.workstatistics;

import java.io.Serializable;
import java.util.ArrayList;

// 学习统计信息实体类
public class WorkStatisticsStudyInfoModel implements Serializable {
    public String message;
    public boolean success;
    public ObjModel obj;

    public static class ObjModel implements Serializable {
        public String learn_duration;
        public String count;
        /**
         * Stages repeat learn_duration and count, but nothing here sums them, so the outer totals
         * are only what was assigned to them.
         */
        public ArrayList<StageListModel> stageList;

        public static class StageListModel implements Serializable {
            public String stage_id;
            public String creator;
            public String create_time;
            public String stage_name;
            public String learn_duration;
            public String audience;
            public String qsn_rule;
            public String seq_no;
            public String star_level;
            public String status;
            public String status_date;
            public String count;
        }
    }
}
