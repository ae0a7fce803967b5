/*
 * Holds a logic-free snapshot of kindergarten-level data in public, mutable fields: a
 * configuration block (ConfModel), a status wrapper with a list of id/name entries (MsgModel and
 * ObjModel), a sector record (TeachSecManSectorModel) and a few top-level values. Every nested
 * class is static and implements Serializable, so the whole object graph can go through Java
 * serialization together. One non-serializable value anywhere in the graph makes the whole write
 * fail. Nothing here validates or fills fields, so an unset field keeps the Java default: null for
 * references, 0 for ints, false for booleans.
 */
package com.melsatia.anhui.main.model;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class KinderModel implements Serializable {

    /**
     * Null until assigned, and no constructor creates it, so code reading conf.* has to check it
     * for null first.
     */
    public ConfModel conf;
    public String contextPath;
    /**
     * An int, so 0 means both "no unread messages" and "never set".
     */
    public int isReadNumber;        //消息未读数量
    public TeachSecManSectorModel teachSecManSector;
    /**
     * Kept apart from conf.is_std_ver, and isManyPark is likewise kept apart from
     * conf.is_many_park; nothing in this class keeps either pair equal.
     */
    public boolean isStdVer;
    /**
     * Independent of conf.version; the two can hold different values.
     */
    public String version;
    public String position;
    public MsgModel msg;
    /**
     * An int, while ObjModel.id is a String, so matching this against the entries in msg.obj needs
     * a conversion on one side.
     */
    public int currentInBranch;//幼儿园园id
    public boolean isManyPark;
    /**
     * Pairs a success flag and a message text with a list of ObjModel entries; obj stays null
     * until assigned.
     */
    public static class MsgModel implements Serializable {

        public String message;
        public boolean success;
        /**
         * Declared as the List interface, so serialization succeeds only if the list object
         * actually stored here is Serializable, as ArrayList is.
         */
        public List<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public String id;       // 园所id
            public String name;     //园所名称
        }
    }


    /**
     * Flat configuration bag: on/off options are boolean, while dates, times, paths, codes and
     * even count-like values such as compensation_from_duty_limit_num are raw Strings, so any
     * parsing to numbers or dates happens in the code that reads them.
     */
    public static class ConfModel implements Serializable {
        public String sponsor;
        public String sponsor_eng;
        public String icp;
        public String print_mode;
        public boolean custom_print;
        public String register_system_name;
        public String enrolDate;
        public String ue_line_spacing;
        public String attach_path;
        public String fax;
        public String address;
        public String show_inst_preparer;
        public String zone_activity_date;
        public String attend_processing_mode;
        public String website_domain;
        public String lesson_plan_print;
        public String enterprise_password;
        public boolean pageoffice_use;
        public String version;
        public String register_system_code;
        public boolean deposit_hldy;
        public String ue_font;
        public String print_week_plan_add_info;
        public String upload_video_definition;
        public String logo_image1;
        public String logo_image2;
        public String logo_image3;
        public String enrolment;
        public String absence_from_duty_limit_half;
        public String tel;
        public String school_content_design;
        public String enterprise_account;
        public String compensation_from_duty_limit_num;
        public String choose_inst_preparer;
        public String mix_age_theme_choose;
        public String ue_font_size;
        public String lunch_date;
        public String pro_name;
        public String url_host;
        public String concise_permissions;
        public String resource_model;
        public String out_work_time;
        public String weixin_qr_code;
        public boolean show_life_pic; //生活制尺模块的显示，设置此值为true。
        public String breakfast_date;
        public String enterprise_number;
        public String business_unit_icon;//菜单
        public boolean obser_case_place; //观察故事地点
        public boolean week_display_theme; //展示周主题
        public boolean obser_case_check; //观察故事需要审核  true（打开）、false（关闭）
        public boolean enable_index;
        public boolean is_dir;
        public String in_work_time;
        public String pro_path;
        public boolean plan_on_turn; //计划按班流转   true（打开）、false(关闭)
        public boolean plan_check;
        public boolean plan_conmment;
        public boolean plan_marking;
        public String post_code;
        public boolean in_leave_sms_alerts; // 是否短信提醒
        public boolean show_unit_remark;
        public boolean obser_case_keyword; //观察故事提交重点 true（打开）、false(关闭)
        public boolean term_plan_by_grade;  //学期计划按年级显示 true（打开）、false(关闭)
        public boolean win_show_branch;
        public boolean win_create_theme;  // 主题能否创建
        public boolean word_open_way;
        public String email;
        public boolean prep_check;
        public boolean prep_select_course;
        public boolean prep_stdlib;
        public boolean is_install;                    //是否安装
        public boolean is_check_license;              //是否验证授权
        public boolean choose_theme_range; //选择主题范围
        public String prep_range;      //上报类型参数值
        public boolean in_content_handler_alerts;
        public boolean weixin_oper;
        public boolean publish_stand_content;// 是否发布公共内容
        public boolean in_leave_select_sector; // 是否选择部门
        public boolean obser_case_expert_opinion; //是否有专家意见
        public String weixin_demnet_code;
        public boolean mixed_age_grade;
        public boolean prep_correct; // 是否启动说课
        public String garden_name;
        public String kinder_domain;
        public boolean is_std_ver; //true:标准版  false:非标准
        public boolean is_many_park;
        public boolean is_sending_sms_alert_attend_personnel;
        public boolean is_sending_sms_alert_attend_manager;
        public boolean group_by_class;  //教案模块分班级显示
        public boolean class_inst_by_school_year;
        public boolean cache_switch;  //是否走缓存 false不走缓存   true 走缓存
        public String absence_from_duty_limit_all;
        public boolean system_online;
        public boolean week_plan_preset; //周主题和班级主题一致
        public boolean week_plan_tmp_grade;//周计划显示优质资源包括本年级

        public boolean foreign_enrollment;
        public boolean theme_share;

    }

    /**
     * Mixes typed and untyped fields: ids, levels and counters are int, while several fields are
     * declared as Object, so their runtime type depends entirely on whoever assigns them.
     */
    public static class TeachSecManSectorModel implements Serializable {
        public String code;
        public String name;
        public int creator;
        public String create_date;
        public int parent_id;
        public String path_code;
        public int level;
        public String present_extent;
        /**
         * Declared as Object, so serializing this model throws NotSerializableException if the
         * value stored here is not Serializable; the same holds for every Object field below.
         */
        public Object default_content;
        public String seq_no;
        public String other;
        public String func_code;
        public String content_type;
        public String ogn_present_extent;
        public int id;
        public Object sc_id;
        public Object event_notice;
        public String mc_src;
        public String is_top;
        public Object top_end_date;
        public Object default_show_sector;
        /**
         * Flag-like but an int, unlike is_top and is_term_relevant, which are Strings, so each
         * must be compared in its own type.
         */
        public int is_summary;
        public int context_id;
        public String context_type;
        public Object sector_width;
        public String sec_class;
        public String c_allow_action;
        public Object summary_name;
        public String is_term_relevant;
        public String is_work_check;
        public String open_level;
        public String campus_fun;
        public String carried;
    }
}
