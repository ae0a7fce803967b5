/*
 * Holds the reply for one readtape document. obj gathers perms, a PermsModel of named String
 * flags; contentInfo, the document record; custzedContent, its business fields; the process_mode
 * values and isFill; and two attachment lists, contextAttachs and originalContextAttachs. Every
 * class implements Serializable, so Java serialization works as long as each Object-typed field
 * holds null or a serializable value; otherwise writeObject throws NotSerializableException. No
 * class declares serialVersionUID, so adding, removing or retyping a field changes the computed
 * one and makes earlier serialized copies unreadable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadtapeInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String message;
        public ObjModel obj;
        public boolean success;

        public static class ObjModel  implements Serializable  {

            /**
             * perms is null until assigned, so check it before reading any flag.
             */
            public PermsModel perms;

            /**
             * This key set differs from ReadtapeCountModel's PermsModel. It adds keys such as
             * Doc_Handle_Look, Doc_Handle_Dispose_All, set_top and expert_opinion, and it lacks
             * add_class_service_plan and enter_list_btn, so the two PermsModel classes are not
             * interchangeable.
             */
            public static class PermsModel  implements Serializable {

                /**
                 * Java field names are case sensitive. Renaming Doc_Handle_Delete or
                 * NO_content_recommend to lower case makes a different member and also changes the
                 * computed serialVersionUID.
                 */
                public String Doc_Handle_Delete;

                public String Doc_Handle_Update;

                public String content_delete;

                public String Doc_Handle_Doc_List;

                public String Doc_Handle_Share;

                public String Doc_Handle_Dispose_All;

                public String Doc_Handle_View_Show;

                public String content_update;

                public String Doc_Handle_Doc_Input;

                public String comment_update;

                public String content_file;

                public String content_move;

                public String change_th_class_btn;

                public String Doc_Handle_Look;

                public String NO_content_recommend;

                /**
                 * From add_case_class to the end of PermsModel the fields run in ASCII order. For
                 * example, del_week_plan comes before delete_case_class because '_' sorts before
                 * 'e'. Keeping new keys in that order makes a missing key easy to spot.
                 */
                public String add_case_class;

                public String add_category;

                public String add_cfg_btn;

                public String add_class_blog;

                public String add_class_teacher;

                public String add_course_subjects;

                public String add_education_program;

                public String add_invi;

                public String add_monthly_plan;

                public String add_obser_case;

                public String add_obser_keyword;

                public String add_obser_place;

                public String add_parent_org;

                public String add_regional_planning;

                public String add_reminder;

                public String add_staff;

                public String add_subject;

                public String attend_statistics_btn;

                public String auto_to_sector;

                public String browse_record_btn;

                public String buy_list_btn;

                public String comment_office_document;

                public String compara_check_lesson;

                public String curriculum_approval;

                public String del_cfg_btn;

                public String del_invi;

                public String del_parent_org;

                public String del_parent_org_member;

                public String del_week_plan;

                public String delete_case_class;

                public String delete_category;

                public String delete_cause;

                public String delete_child;

                public String delete_class;

                public String delete_class_blog;

                public String delete_course_subjects;

                public String delete_day_plan;

                public String delete_education_program;

                public String delete_lesson;

                public String delete_obser_case;

                public String delete_obser_keyword;

                public String delete_obser_place;

                public String delete_regional_planning;

                public String delete_reminder;

                public String delete_subject;

                public String delete_teaching_document;

                public String delete_teaching_documents_folder;

                public String draft_grade_plan;

                public String eaa_game_plan;

                public String eaa_grade_plan;

                public String eaa_lesson;

                public String eaa_other_plan;

                public String eaa_regional_planning;

                public String edit_day_plan;

                public String edit_week_plan;

                public String execute_expe;

                public String expert_opinion;

                public String extra_work_list_btn;

                public String fill_clock_list_btn;

                public String leave_list_btn;

                public String lesson;

                public String look_contribution_btn;

                public String modify_class_profile;

                public String move_exer_btn;

                public String move_shift_list_btn;

                public String oper_invi_status;

                public String operate_other_classe;

                public String print_day_plan;

                public String print_week_plan;

                public String public_class_blog;

                public String publish_invi;

                public String recommend_class_blog;

                public String release_day_plan;

                public String release_lesson;

                public String release_regional_planning;

                public String release_stage_plan;

                public String release_subject;

                public String release_week_plan;

                public String revoke_list_btn;

                public String send_note_sms;

                public String service_list_btn;

                public String set_attend_way_btn;

                public String set_dr_lesson;

                public String set_e_inst_good;

                public String set_exercise_good;

                public String set_month_plan_draft;

                public String set_theme_good;

                public String set_top;

                public String submit_stage_plan;

                public String summary_class_service_plan;

                public String summary_education_program;

                public String summary_week_plan;

                public String sync_progress;

                public String synchronous_grade_plan;

                public String topic_manager_sort;

                public String update_arrangement;

                public String update_case_class;

                public String update_category;

                public String update_cause;

                public String update_cfg_byname_btn;

                public String update_cfg_name_btn;

                public String update_child;

                public String update_class_blog;

                public String update_course_subjects;

                public String update_education_program;

                public String update_join_invi;

                public String update_obser_keyword;

                public String update_obser_place;

                public String update_parent_org;

                public String update_regional_planning;

                public String update_reminder;

                public String update_stage_plan;
            }
            public ContentInfoModel contentInfo;//主信息

            /**
             * Most optional columns here are typed Object and can hold any assigned value,
             * including null. Reading one as text or a number needs an instanceof check before
             * casting, since a wrong cast throws ClassCastException.
             */
            public static class ContentInfoModel implements Serializable{


                /**
                 * id and content_id are separate ints, and an unset one reads as 0, not null.
                 */
                public int id;
                public String title;
                public String come_time;
                public String content;
                public String status;
                public int content_id;
                public String content_type;
                public String remark;
                public int comment_cnt;
                public String file_path;
                public int creator;
                public String create_date;
                public String status_date;
                public Object sector_code;
                public Object sector_id;
                public Object src_context_id;
                public Object src_context_type;
                /**
                 * checker, praise_cnt, branch_id, view_cnt and ca_id are primitive ints that
                 * default to 0. Neighbours such as pf_id and is_top are Object and default to
                 * null.
                 */
                public int checker;
                public Object pf_id;
                public int praise_cnt;
                public int branch_id;
                public String author_name;
                public int attach_id;
                public String attach_name;
                public String video_url;
                public Object dir_name;
                /**
                 * class_name is Object here but an int in ContextAttachsModel, so copying a value
                 * across needs a cast or conversion.
                 */
                public Object class_name;
                public Object honor_rank_id;
                public int view_cnt;
                /**
                 * is_top and top_end_date are Object rather than boolean or date types, so
                 * interpret them only after checking their runtime type.
                 */
                public Object is_top;
                public Object creator_name;
                public Object online_path;
                public Object online_type;
                public Object summary_content;
                public Object sub_title;
                public Object term_id;
                public Object additional_info;
                public Object pic_url;
                public Object online_name;
                public Object derive_from;
                public Object version;
                public Object original;
                public Object top_end_date;
                public Object sector_name;
                public int ca_id;


            }

            public CustzedContentModel custzedContent;//业务信息

            /**
             * All five business fields are Strings, including several and file_number, so any
             * numeric use needs parsing.
             */
            public static class CustzedContentModel implements Serializable{

                public String several;
                public String dispose_way;
                public String department;
                public String file_number;
                public String doc_number;

            }

            public String process_mode;
            /**
             * isFill is a primitive boolean and stays false until set. Nothing links process_mode
             * to process_mode_title; they are separate Strings.
             */
            public boolean isFill;
            public String process_mode_title;
            /**
             * contextAttachs and originalContextAttachs stay null when unset, and a for-each over
             * a null list throws NullPointerException, so check each one first.
             */
            public ArrayList<ContextAttachsModel>contextAttachs;

            /**
             * Each entry describes one attachment. size is an int while file_size is a String, and
             * title is Object while content_title and attach_name are Strings, so one attachment
             * can carry its size and name in more than one form.
             */
            public static class ContextAttachsModel implements Serializable{

                public int id;
                public int context_id;
                public int attach_id;
                public Object term_id;
                public String context_type;
                public String remark;
                public String purpose;
                public String content_attach_name;
                public int class_name;
                public int creator;
                public String create_date;
                public String file_path;
                public String file_url;
                public String file_type;
                public String attach_type;
                public String file_size;
                public String attach_name;
                public String content_title;
                public int down_cnt;
                public int comment_cnt;
                public int size;
                public Object title;
                public String author_name;
            }

            public ArrayList<OriginalAttachsModel>originalContextAttachs;
            /**
             * OriginalAttachsModel keeps only file_path and attach_name; details such as size or
             * type of an original attachment are not held here.
             */
            public static class OriginalAttachsModel implements Serializable{


                public String file_path;
                public String attach_name;


            }
        }
    }
}
