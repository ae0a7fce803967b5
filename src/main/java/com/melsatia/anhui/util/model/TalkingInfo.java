/*
 * Serializable holder for one discussion: a discuss record, a list of member entries, a sendMsg
 * flag and an unSocket String. The four top-level fields are private, and only toString reads them
 * in this class. The two nested classes expose public fields instead. Each toString prints its own
 * fields and embeds the others, so printing the root also prints the discussion and every member.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;
import java.util.List;

public class TalkingInfo  implements Serializable{


    /**
     * Defaults to false, and the three references default to null until set.
     */
    private boolean sendMsg;
    private DiscussBean discuss;
    private String unSocket;
    /**
     * Printed through the List's own toString, which calls DiscMemListBean.toString for each
     * element; a null list prints as discMemList=null.
     */
    private List<DiscMemListBean> discMemList;

    @Override
    public String toString() {
        return "TalkingInfo{" +
                "sendMsg=" + sendMsg +
                ", discuss=" + discuss +
                ", unSocket='" + unSocket + '\'' +
                ", discMemList=" + discMemList +
                '}';
    }

    /**
     * Mixes String, int and Object fields. The Object ones accept any value, and serializing a
     * DiscussBean requires that value to be serializable as well.
     */
    public static class DiscussBean implements Serializable{

        public String week_id_str;
        public Object ct_id;
        public String remark;
        public Object char_flag;
        public String disc_type;
        public String term_id;
        /**
         * is_summary_btn is an int while is_summary is an Object; they are separate fields, and
         * nothing here links them.
         */
        public int is_summary_btn;
        public Object sub_level;
        public String term_id_str;
        public int creator;
        public int id;
        public String join_way;
        public Object end_date;
        public String title;
        public String create_date;
        public String act_arch;
        public Object finisher;
        public int act_type;
        public Object need_exp;
        public Object host_addr;
        public int phase_id;
        public int branch_id;
        public Object host_date;
        public String compere_name;
        public Object parent_id;
        public Object e_act_range;
        public String status;
        public Object proceed_date;
        public Object e_range_val;
        public Object e_type;
        /**
         * dead_line_format is a String and dead_line an Object, and the two are stored
         * independently.
         */
        public String dead_line_format;
        public Object int_flag;
        public Object dead_line;
        public Object is_summary;
        public Object content;
        /**
         * org_id and compere are ints that read 0 until set; compere_name is a separate String
         * beside compere.
         */
        public int org_id;
        public int compere;
        public Object at_id;
        public String at_code;
        public Object starter;
        public Object summary_date;
        public Object learn_way;
        public String creator_name;
        public Object e_notice_sector;
        public String week_id;
        public String start_date;
        public Object finish_date;

        @Override
        public String toString() {
            // Prints all forty-seven fields in declaration order. String fields go inside single
            // quotes, while int and Object fields print bare. For example, title x and a null
            // end_date give title='x' and end_date=null.
            return "DiscussBean{" +
                    "week_id_str='" + week_id_str + '\'' +
                    ", ct_id=" + ct_id +
                    ", remark='" + remark + '\'' +
                    ", char_flag=" + char_flag +
                    ", disc_type='" + disc_type + '\'' +
                    ", term_id='" + term_id + '\'' +
                    ", is_summary_btn=" + is_summary_btn +
                    ", sub_level=" + sub_level +
                    ", term_id_str='" + term_id_str + '\'' +
                    ", creator=" + creator +
                    ", id=" + id +
                    ", join_way='" + join_way + '\'' +
                    ", end_date=" + end_date +
                    ", title='" + title + '\'' +
                    ", create_date='" + create_date + '\'' +
                    ", act_arch='" + act_arch + '\'' +
                    ", finisher=" + finisher +
                    ", act_type=" + act_type +
                    ", need_exp=" + need_exp +
                    ", host_addr=" + host_addr +
                    ", phase_id=" + phase_id +
                    ", branch_id=" + branch_id +
                    ", host_date=" + host_date +
                    ", compere_name='" + compere_name + '\'' +
                    ", parent_id=" + parent_id +
                    ", e_act_range=" + e_act_range +
                    ", status='" + status + '\'' +
                    ", proceed_date=" + proceed_date +
                    ", e_range_val=" + e_range_val +
                    ", e_type=" + e_type +
                    ", dead_line_format='" + dead_line_format + '\'' +
                    ", int_flag=" + int_flag +
                    ", dead_line=" + dead_line +
                    ", is_summary=" + is_summary +
                    ", content=" + content +
                    ", org_id=" + org_id +
                    ", compere=" + compere +
                    ", at_id=" + at_id +
                    ", at_code='" + at_code + '\'' +
                    ", starter=" + starter +
                    ", summary_date=" + summary_date +
                    ", learn_way=" + learn_way +
                    ", creator_name='" + creator_name + '\'' +
                    ", e_notice_sector=" + e_notice_sector +
                    ", week_id='" + week_id + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", finish_date=" + finish_date +
                    '}';
        }
    }

    /**
     * Member entry in which user_id, act_id and creator are ints, create_date and txt_flag are
     * Object, and the rest are Strings.
     */
    public static class DiscMemListBean  implements Serializable{

        public String position;
        public String user_name;
        public Object create_date;
        public String status;
        public String status_date;
        public int user_id;
        public int act_id;
        public Object txt_flag;
        public String pic_url;
        public int creator;

        @Override
        public String toString() {
            // Uses the same quoting rule. For example, user_id 7 and a null create_date print as
            // user_id=7 and create_date=null.
            return "DiscMemListBean{" +
                    "position='" + position + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", create_date=" + create_date +
                    ", status='" + status + '\'' +
                    ", status_date='" + status_date + '\'' +
                    ", user_id=" + user_id +
                    ", act_id=" + act_id +
                    ", txt_flag=" + txt_flag +
                    ", pic_url='" + pic_url + '\'' +
                    ", creator=" + creator +
                    '}';
        }
    }
}
