/*
 * Holds one page of list items together with two counts and a block of named permission strings,
 * as public fields with no methods. The outer object wraps a MsgModel, whose success flag and
 * message sit beside an ObjModel that carries the page, handledNumber, pendingNumber and the
 * PermsModel. Every class in the nesting implements Serializable, which Java serialization needs
 * because it walks the whole object graph and throws NotSerializableException at the first
 * reachable object whose class does not. None declares a serialVersionUID, so the runtime computes
 * one from each class's shape, and a field change makes streams written before it unreadable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A new instance holds null in msg, since no constructor fills it, so every read must start with a
 * null check.
 */
public class ReadtapeListModel implements Serializable {

    public MsgModel msg;

    /**
     * success and message are independent fields; nothing here ties whether obj is set to the
     * value of success, so readers should check both.
     */
    public static class MsgModel implements Serializable{
        public boolean success;
        public String message;
        public ObjModel obj;

        /**
         * handledNumber and pendingNumber are primitive ints and read 0 when never assigned, while
         * contentPage and perms stay null in that case.
         */
        public static class ObjModel implements Serializable{
            public ContentPageModel contentPage;
            public int handledNumber;
            public int pendingNumber;
            public PermsModel perms;

            /**
             * Each permission is its own String field, so a check compares text rather than
             * testing a flag, and a permission never set reads as null. Names are kept exactly as
             * written, mixing cases such as Doc_Handle_Look with lower-case ones; Java treats them
             * as case-sensitive identifiers, and renaming any field changes the computed
             * serialization identity of this class.
             */
            public static class PermsModel implements Serializable{
                public String look_contribution_btn;
                public String content_move;
                public String extra_work_list_btn;
                public String attend_statistics_btn;
                public String curriculum_approval;
                public String update_arrangement;
                public String Doc_Handle_Look;
                public String add_monthly_plan;
                public String Doc_Handle_Dispose_All;
                public String auto_to_sector;
                public String set_e_inst_good;
                public String content_update;
                public String service_list_btn;
                public String NO_content_recommend;
                public String operate_other_classe;
                public String modify_class_profile;
                public String leave_list_btn;
                public String revoke_list_btn;
                public String expert_opinion;
                public String edit_day_plan;
                public String change_th_class_btn;
                public String print_week_plan;
                public String content_delete;
                public String del_cfg_btn;
                public String sync_progress;
                public String print_day_plan;
                public String oper_invi_status;
                public String update_cfg_byname_btn;
                public String publish_invi;
                public String content_file;
                public String del_invi;
                public String Doc_Handle_View_Show;
                public String update_cfg_name_btn;
                public String edit_week_plan;
                public String comment_update;
                public String Doc_Handle_Delete;
                public String eaa_regional_planning;
                public String browse_record_btn;
                public String Doc_Handle_Share;
                public String eaa_lesson;
                public String release_day_plan;
                public String eaa_grade_plan;
                public String eaa_game_plan;
                public String eaa_other_plan;
                public String submit_stage_plan;
                public String del_week_plan;
                public String recommend_class_blog;
                public String comment_office_document;
                public String set_dr_lesson;
                public String move_exer_btn;
                public String update_stage_plan;
                public String release_week_plan;
                public String set_top;
                public String add_category;
                public String topic_manager_sort;
                public String Doc_Handle_Update;
                public String move_shift_list_btn;
                public String fill_clock_list_btn;
                public String release_stage_plan;
                public String summary_week_plan;
                public String set_exercise_good;
                public String set_theme_good;
                public String set_month_plan_draft;
                public String execute_expe;
                public String compara_check_lesson;
                public String buy_list_btn;
                public String draft_grade_plan;
                public String synchronous_grade_plan;
                public String Doc_Handle_Doc_List;
                public String Doc_Handle_Doc_Input;
                /**
                 * The fields from here on are in alphabetical order, but that order has no effect:
                 * each is an independent String and nothing in the class links one permission to
                 * another.
                 */
                public String add_case_class;
                public String add_cfg_btn;
                public String add_class_blog;
                public String add_class_teacher;
                public String add_course_subjects;
                public String add_education_program;
                public String add_invi;
                public String add_obser_case;
                public String add_obser_keyword;
                public String add_obser_place;
                public String add_parent_org;
                public String add_regional_planning;
                public String add_reminder;
                public String add_staff;
                public String add_subject;
                public String del_parent_org;
                public String del_parent_org_member;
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
                public String lesson;
                public String public_class_blog;
                public String release_lesson;
                public String release_regional_planning;
                public String release_subject;
                public String send_note_sms;
                public String set_attend_way_btn;
                public String summary_class_service_plan;
                public String summary_education_program;
                public String update_case_class;
                public String update_category;
                public String update_cause;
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

            }
            /**
             * Paging values are only stored: nothing here derives totalPage from totalRow and
             * pageSize or sets firstPage and lastPage from pageNumber, so they can disagree with
             * one another and with the size of list.
             */
            public static class ContentPageModel implements Serializable{
                public int pageNumber;
                public int totalPage;
                public int pageSize;
                public int totalRow;
                public boolean firstPage;
                public boolean lastPage;
                /**
                 * list stays null until assigned, which is a different state from an empty page,
                 * so code iterating it must handle both.
                 */
                public ArrayList<ListModel> list;

                /**
                 * id is a primitive int that reads 0 when unset, while ch_id and parent_ch_id are
                 * Strings that read null; status and come_time are also kept as text, with no
                 * parsing or validation in this class.
                 */
                public static class ListModel implements Serializable{
                    public int id;
                    public String ch_id;
                    public String parent_ch_id;
                    public String title;
                    public String status;
                    public String come_time;
                }
            }
        }
    }
}
