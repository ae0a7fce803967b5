/*
 * Holds one page of records: msg wraps success, message and obj, obj keeps paging counters with
 * the ListModel rows, and each row holds String attributes plus case_field_list and
 * case_infant_list. Its nested list types are declared inside ListModel, separate from those in
 * ObserveInfoModel.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observe;

import java.io.Serializable;
import java.util.ArrayList;

//观察档案列表
public class ObserveListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public boolean firstPage;
            /**
             * The int and boolean counters are stored as given and default to 0 or false; nothing
             * here checks that pageNumber lies within totalPage.
             */
            public int pageNumber;
            public int totalPage;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public String create_date;
                public String month_id;
                public String analysis;
                public String id;
                public String title;
                public String is_marking;
                public String class_id;
                public String expert_opinion_date;
                /**
                 * This field and case_infant_list stay null until assigned, so iterate only after
                 * a null check.
                 */
                public ArrayList<CaseFieldListModel> case_field_list;
                public String expert_id;
                public String status;
                public String place_id;
                public String week_id;
                public String class_name;
                public String term_id;
                public String creator_name;
                public String creator;
                public String expert_opinion;
                public String status_date;
                public ArrayList<CaseInfantListModel> case_infant_list;

                /**
                 * Carries fewer fields than the detail version: no pic_url and no case_cnt.
                 */
                public static class CaseInfantListModel implements Serializable {
                    public String case_id;
                    public String id;
                    public String stu_no;
                    public String infant_name;
                    public String class_name;
                    public String grade;
                    public String infant_id;
                    public String class_id;
                }

                /**
                 * Same field names as the detail version, but a separate type, so conversion needs
                 * a field-by-field copy.
                 */
                public static class CaseFieldListModel implements Serializable {
                    public String case_id;
                    public String id;
                    public String case_class_id;
                    public String case_class_name;
                }
            }
        }
    }
}
