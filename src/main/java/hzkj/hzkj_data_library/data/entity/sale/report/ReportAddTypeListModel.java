/*
 * Describes one report together with its form, as nested classes with public fields and no
 * methods. The outer object holds contextPath, version, an empty user and msg. msg.obj gathers the
 * report header (cycle, dates, ids) with four lists: attachments, images, form field definitions
 * and recorded results. Each list stays null until assigned. With no serialVersionUID declared,
 * Java derives one from the class shape, so adding or removing fields breaks reading back earlier
 * serialized instances.
 */
package hzkj.hzkj_data_library.data.entity.sale.report;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportAddTypeListModel implements Serializable {

    public String contextPath;
    public MsgModel msg;
    public UserModel user;
    public String version;

    /**
     * UserModel declares no fields, so an instance carries no data of its own.
     */
    public static class UserModel implements Serializable {

    }

    public static class MsgModel implements Serializable {

        public String message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel implements Serializable {

            public String cycle;
            public String cycle_val;
            public int form_id;
            public int report_id;
            public String report_name;
            public int reporter;
            public String submit_date;
            public ArrayList<AttachListModel> attachList;
            public ArrayList<FormObjModel> formObj;
            public ArrayList<ImgListModel> imgList;
            public ArrayList<RdListModel> rdList;

            public static class AttachListModel implements Serializable {

                /**
                 * attach_id is a String here, while ImgListModel declares attach_id as an int, so
                 * moving ids between the two lists needs a conversion.
                 */
                public String attach_id;
                public String attach_name;
                public String file_path;
                public String file_url;

            }

            public static class ImgListModel implements Serializable {

                public int attach_id;
                public String attach_name;
                public int comment_cnt;
                public int context_id;
                public String context_type;
                public int creator;
                public int down_cnt;
                public String file_path;
                public String file_url;
                public int id;
                public String purpose;

            }

            public static class FormObjModel implements Serializable {

                /**
                 * dep_condition is typed Object, so its runtime type has to be checked before it
                 * is cast.
                 */
                public Object dep_condition;
                public String field_name;
                public int form_id;
                public int id;
                public String include_other;
                public String input_restric;
                public String input_way;
                public int int_flag;
                public String options;
                public int required;
                public int seq_no;

            }

            /**
             * Repeats the field set of the RdListModel nested in ReportListModel as a separate
             * class. A field added to one is not seen in the other, and instances of the two
             * cannot be assigned to each other.
             */
            public static class RdListModel implements Serializable {

                public int field_id;
                public String field_name;
                public String input_way;
                public int int_flag;
                public String ref_id;
                public int report_id;
                public String result;
                public int result_id;
                public int submit;

            }

        }

    }

}
