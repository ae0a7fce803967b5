/*
 * Carries a list of branches together with a block of page-level settings. Unlike most models in
 * this package, the outer class holds fields beside msg: conf with configuration values,
 * teachSecManSector with one sector record, and scalars such as version and contextPath. msg.obj
 * lists the branches by id, name and picture URL. There is no logic, and every field is public and
 * stays null, false or 0 until something assigns it.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.kinder;

import java.io.Serializable;
import java.util.ArrayList;

public class KinderBranchListModel implements Serializable {
    public MsgModel msg;
    /**
     * Separate from conf.version; nothing here keeps the two values equal.
     */
    public String version;
    public int isReadNumber;
    public ConfModel conf;
    /**
     * isStdVer and isManyPark mirror ConfModel's is_std_ver and is_many_park in name only; they
     * are distinct fields, so setting one does not change the other.
     */
    public boolean isStdVer;
    /**
     * A primitive int, so an unassigned value reads 0 and cannot be told apart from an explicit 0.
     */
    public int currentInBranch;
    public String position;
    public boolean isManyPark;
    public TeachSecManSectorModel teachSecManSector;
    public String contextPath;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String pic_url;
            public String id;
            public String name;
            public String user_name;
            public String kindergarten_user_id;
        }
    }

    /**
     * A flat set of settings that mixes boolean switches with String values. Dates, times, limits
     * and sizes such as lunch_date, in_work_time and ue_font_size are all kept as text, so any
     * arithmetic or comparison needs parsing first.
     */
    public static class ConfModel implements Serializable {
        public String logo_image2;
        public String zone_activity_date;
        public String icp;
        public String kinder_domain;
        public boolean weixin_oper;
        public boolean enable_index;
        public boolean pageoffice_use;
        public boolean in_content_handler_alerts;
        public boolean week_plan_preset;
        public String address;
        public String weixin_demnet_code;
        public boolean week_plan_tmp_grade;
        public String ue_font;
        public String website_domain;
        public String mix_age_theme_choose;
        public String business_unit_icon;
        public boolean term_plan_by_grade;
        public String logo_image3;
        public String enrolDate;
        public boolean in_leave_select_sector;
        public String lunch_date;
        public String attach_path;
        public String in_work_time;
        public String register_system_code;
        /**
         * This limit and the absence_from_duty values are Strings; Integer.parseInt throws on
         * empty or non-numeric text, so guard before converting.
         */
        public String compensation_from_duty_limit_num;
        public String ue_font_size;
        public String ue_line_spacing;
        public String sponsor;
        public String sponsor_eng;
        public String register_system_name;
        public String print_week_plan_add_info;
        public String resource_model;
        public String version;
        public String upload_video_definition;
        public boolean group_by_class;
        public String tel;
        public boolean custom_print;
        public boolean deposit_hldy;
        public String attend_processing_mode;
        public String post_code;
        public boolean is_install;
        public boolean in_leave_sms_alerts;
        public String enterprise_number;
        public String out_work_time;
        public String absence_from_duty_limit_all;
        public String choose_inst_preparer;
        public String email;
        public String garden_name;
        public String concise_permissions;
        public String school_content_design;
        public String absence_from_duty_limit_half;
        public String fax;
        public String breakfast_date;
        public boolean is_dir;
        public String pro_name;
        public boolean is_std_ver;
        public boolean show_unit_remark;
        public String weixin_qr_code;
        public boolean is_check_license;
        public String enrolment;
        public String print_mode;
        public boolean show_life_pic;
        public String lesson_plan_print;
        public String logo_image1;
        public boolean system_online;
        public boolean plan_conmment;
        public boolean is_sending_sms_alert_attend_personnel;
        public boolean prep_correct;
        public String show_inst_preparer;
        public String prep_range;
        public boolean win_create_theme;
        public boolean is_many_park;
        public boolean choose_theme_range;
        public boolean obser_case_expert_opinion;
        public boolean prep_select_course;
        public boolean mixed_age_grade;
        public boolean win_show_branch;
        public boolean word_open_way;
        public boolean class_inst_by_school_year;
        public boolean is_sending_sms_alert_attend_manager;
        public boolean week_display_theme;
        public boolean foreign_enrollment;

        public boolean obser_case_keyword;
        public boolean prep_check;
        public boolean plan_check;
        public boolean obser_case_place;
        public boolean plan_on_turn;
        public boolean theme_share;
        public boolean obser_case_check;
        public boolean cache_switch;
        public boolean prep_stdlib;
        public String enterprise_account;
        public String url_host;
        public String enterprise_password;
        public String pro_path;
        public boolean plan_marking;
        public boolean publish_stand_content;
    }

    /**
     * One sector record in which several members are typed Object. Their runtime type depends on
     * what the reader assigns, so callers must check it before casting.
     */
    public static class TeachSecManSectorModel implements Serializable {
        public String code;
        public String ogn_present_extent;
        public String path_code;
        public String func_code;
        /**
         * Identifiers such as id, creator, context_id, level and parent_id are primitive ints that
         * default to 0, while seq_no and is_top are Strings, so the two groups must be compared
         * differently.
         */
        public int id;
        public String seq_no;
        public Object top_end_date;
        public String is_top;
        public String is_work_check;
        public String name;
        public int creator;
        public String mc_src;
        public String is_term_relevant;
        /**
         * is_summary is an int while the other is_ members are Strings, so a check on it compares
         * numbers, not text.
         */
        public int is_summary;
        public String open_level;
        public String present_extent;
        public Object default_show_sector;
        public String create_date;
        public String c_allow_action;
        public Object event_notice;
        public Object sector_width;
        public String content_type;
        public String other;
        public Object sc_id;
        public Object summary_name;
        public String carried;
        public String campus_fun;
        public int context_id;
        public int level;
        public String sec_class;
        public int parent_id;
        public Object default_content;
        public String context_type;
    }
}
