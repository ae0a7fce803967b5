/*
 * Holds one page of study entries: the outer message and success flag wrap ObjModel, which pairs
 * paging counters with the ListModel items of that page.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.workstatistics;

import java.io.Serializable;
import java.util.ArrayList;

// 学习统计列表信息实体类
public class WorkStatisticsStudyInfoListModel implements Serializable {
    public String message;
    public boolean success;
    public ObjModel obj;

    public static class ObjModel implements Serializable {
        /**
         * The paging flags and counters are primitives, so an absent value reads as false or 0
         * rather than null; a totalPage of 0 cannot be told apart from one never set.
         */
        public boolean firstPage;
        public boolean lastPage;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        public ArrayList<ListModel> list;

        public static class ListModel implements Serializable {

            /**
             * Every item field is a String, counts and durations included, so numeric use needs
             * parsing and must handle null.
             */
            public String score;
            public String class_id;
            public String source;
            public String qr_code;
            public String present;
            public String creator;
            public String create_date;
            public String status;
            public String title;
            public String play_cnt;
            public String stage_id;
            public String vedio_url;
            public String id;
            public String audience;
            public String top_days;
            public String intro;
            public String top;
            public String org_id;
            public String inst_id;
            public String like_cnt;
            public String cover_url;
            public String attach_id;
            public String vedio_duration;
        }
    }
}
