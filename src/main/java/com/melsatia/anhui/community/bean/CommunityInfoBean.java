/*
 * Plain data holder pairing one discussion record with the list of its members. The discussion's
 * fields, including ids, dates and flags, are all Strings, so any numeric or date handling has to
 * parse them first. The member list is typed as UserInfo from the util model package, while
 * DiscMemListBean defines a separate member shape with its own string fields. No field has an
 * initializer, so discuss and discMemList are null until assigned.
 */
package com.melsatia.anhui.community.bean;

import com.melsatia.anhui.util.model.UserInfo;

import java.util.List;

public class CommunityInfoBean {

    public DiscussBean discuss;
    /**
     * Elements are UserInfo objects, not DiscMemListBean, so code reading members must use
     * UserInfo's fields.
     */
    public List<UserInfo> discMemList;

    /**
     * Dates such as start_date, end_date and dead_line arrive as raw text, so ordering them as
     * strings only works if they share one fixed-width format.
     */
    public static class DiscussBean {

        public String phase_id;
        public String at_id;
        public String id;
        public String org_id;
        public String start_date;
        public String finisher;
        public String end_date;
        public String term_id;
        public String compere;
        public String sub_level;
        public String status;
        public String char_flag;
        public String host_addr;
        public String host_date;
        public String create_date;
        public String week_id_str;
        public String e_act_range;
        public String branch_id;
        public String need_exp;
        public String e_type;
        public String ct_id;
        public String content;
        public String creator_name;
        public String creator;
        public String disc_type;
        public String dead_line;
        public String compere_name;
        public String proceed_date;
        public String dead_line_format;
        public String finish_date;
        public String join_way;
        public String at_code;
        public String e_notice_sector;
        public String parent_id;
        public String term_id_str;
        public String starter;
        public String act_arch;
        public String week_id;
        public String title;
        public String String_flag;
        public String act_type;
        public String is_summary_btn;
        public String summary_date;

        public String is_summary;
        public String remark;
        public String e_range_val;
        public String learn_way;
    }

    /**
     * One member row with every value as a String, including seq_no, whose order as text differs
     * from numeric order ("10" before "9").
     */
    public static class DiscMemListBean {

        public String pic_url;
        public String seq_no;
        public String create_date;
        public String creator;
        public String user_id;
        public String position;
        public String act_id;
        public String txt_flag;
        public String user_name;
        public String status;
        public String status_date;
    }
}
