/*
 * Holds one detailed record: msg wraps success, message and obj, and obj carries String attributes
 * plus two lists, case_field_list and case_infant_list. Every field, ids and counts included, is a
 * String or a list, so no numeric defaults apply and unset values are null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//观察档案详情
public class ObserveInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public String month_id;
            public String id;
            public String title;
            public String is_marking;
            public String class_id;
            public String marking_guide_record;
            public String expert_opinion;
            public String expert_name;
            public String creator_name;
            public String expert_opinion_date;
            public ArrayList<CaseFieldListModel> case_field_list;
            public String expert_id;
            public String status;
            public String analysis;
            public String place_name;
            public String status_date;
            public String place_id;
            public String week_id;
            public String grade_type;
            public String creator;
            public String class_name;
            public String term_id;
            public String work_marking;
            public String create_date;
            /**
             * Stays null until assigned, as does case_field_list, so readers should check before
             * iterating.
             */
            public ArrayList<CaseInfantListModel> case_infant_list;

            /**
             * Distinct from the same-named nested type in ObserveListModel even though the fields
             * match, so values of one cannot be assigned to the other.
             */
            public static class CaseFieldListModel implements Serializable {
                public String case_id;
                public String id;
                public String case_class_id;
                public String case_class_name;
            }

            /**
             * Has pic_url and case_cnt, which the list-row version in ObserveListModel lacks.
             */
            public static class CaseInfantListModel implements Serializable {
                public String case_id;
                public String id;
                public String stu_no;
                public String infant_name;
                public String class_name;
                public String pic_url;
                public String grade;
                public String infant_id;
                public String case_cnt;
                public String class_id;
            }
        }
    }
}
