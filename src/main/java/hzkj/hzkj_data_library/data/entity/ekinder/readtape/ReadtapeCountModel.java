/*
 * Holds one reply with readtape counts. obj carries pendingNumber and handledNumber, a page of
 * content in contentPage, and perms, an object of named String flags. None of its classes
 * implements Serializable, and all members are public fields with no methods. The perms key set
 * differs from the one in ReadtapeInfoModel's PermsModel, so the two classes cannot stand in for
 * each other.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.util.List;

public class ReadtapeCountModel {

    public MsgModel msg;

    public static class MsgModel {

        public boolean success;
        public ObjModel obj;
        /**
         * message is typed Object, so reading it as text needs a type check or String.valueOf.
         */
        public Object message;

        public static class ObjModel {

            /**
             * contentPage and perms are null until assigned, so reading any field through them
             * needs a null check first.
             */
            public ContentPageModel contentPage;
            public PermsModel perms;
            /**
             * pendingNumber and handledNumber are primitive ints, so an unset count reads as 0 and
             * looks the same as a real zero.
             */
            public int pendingNumber;
            public int handledNumber;

            /**
             * The paging values are primitive ints and booleans, so unset ones read as 0 and false
             * rather than null.
             */
            public static class ContentPageModel {
                public int pageSize;
                public int totalRow;
                public int totalPage;
                public int pageNumber;
                public boolean firstPage;
                public boolean lastPage;
                /**
                 * list is a List<?>, so its element type is unknown. Elements read back as Object
                 * and need a cast, and only null can be added to it.
                 */
                public List<?> list;
            }

            /**
             * Each permission is a separate String field, and this class declares no allowed
             * values for it. An unset flag is null, so call equals on a known non-null value
             * rather than on the field itself.
             */
            public static class PermsModel {

                public String add_reminder;

                public String update_reminder;

                public String del_invi;

                public String summary_education_program;

                public String synchronous_grade_plan;

                public String delete_education_program;

                public String send_note_sms;

                public String attend_statistics_btn;

                public String release_lesson;

                public String fill_clock_list_btn;

                public String add_category;

                public String del_week_plan;

                public String update_child;

                public String update_category;

                public String release_week_plan;

                /**
                 * Java field names are case sensitive, so the Doc_Handle_ fields must keep their
                 * upper-case letters. doc_handle_doc_list would be a different member.
                 */
                public String Doc_Handle_Doc_List;

                public String public_class_blog;

                public String release_regional_planning;

                public String delete_class_blog;

                public String revoke_list_btn;

                public String add_class_teacher;

                public String release_stage_plan;

                public String Doc_Handle_Delete;

                public String delete_regional_planning;

                public String oper_invi_status;

                public String print_week_plan;

                public String update_regional_planning;

                public String add_parent_org;

                public String delete_lesson;

                public String del_parent_org_member;

                public String summary_class_service_plan;

                public String publish_invi;

                public String Doc_Handle_Doc_Input;

                public String del_cfg_btn;

                public String delete_teaching_document;

                public String add_education_program;

                public String eaa_other_plan;

                public String add_invi;

                public String del_parent_org;

                public String extra_work_list_btn;

                public String edit_week_plan;

                public String topic_manager_sort;

                public String add_staff;

                public String release_day_plan;

                public String execute_expe;

                public String draft_grade_plan;

                public String set_dr_lesson;

                public String eaa_game_plan;

                public String print_day_plan;

                public String operate_other_classe;

                public String update_class_blog;

                public String delete_teaching_documents_folder;

                public String leave_list_btn;

                public String eaa_lesson;

                public String delete_subject;

                public String Doc_Handle_Share;

                public String delete_cause;

                public String content_update;

                public String eaa_regional_planning;

                public String Doc_Handle_Update;

                public String add_cfg_btn;

                /**
                 * add_class_service_plan and enter_list_btn appear in this PermsModel but not in
                 * ReadtapeInfoModel's.
                 */
                public String add_class_service_plan;

                public String delete_obser_case;

                public String delete_reminder;

                public String update_course_subjects;

                public String edit_day_plan;

                public String submit_stage_plan;

                public String lesson;

                public String service_list_btn;

                public String delete_child;

                public String add_regional_planning;

                public String comment_office_document;

                public String update_parent_org;

                public String add_course_subjects;

                public String add_obser_case;

                public String set_attend_way_btn;

                public String content_delete;

                public String delete_day_plan;

                public String add_monthly_plan;

                public String enter_list_btn;

                public String buy_list_btn;

                public String set_exercise_good;

                public String sync_progress;

                public String set_theme_good;

                public String release_subject;

                public String modify_class_profile;

                public String set_e_inst_good;

                public String update_cause;

                public String move_shift_list_btn;

                public String update_cfg_byname_btn;

                public String delete_class;

                public String update_education_program;

                public String add_subject;

                public String recommend_class_blog;

                public String update_cfg_name_btn;

                public String Doc_Handle_View_Show;

                public String add_class_blog;

                public String delete_category;

                public String delete_course_subjects;

                public String eaa_grade_plan;

                public String summary_week_plan;

                public String update_stage_plan;
            }
        }
    }
}
