/*
 * Carries its data at the top level with no msg wrapper: a discuss record, a list of attachments
 * in contextAttachs, a list of members in discMemList, and unSocket and sendMsg. Java
 * serialization needs every object reachable from the outer one to be Serializable, and each
 * nested type implements it. None of them declares a serialVersionUID, so changing a field changes
 * the default one, and copies serialized before the change then fail to load with
 * InvalidClassException.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.talk;

import java.io.Serializable;
import java.util.ArrayList;

// 详情
public class TalkInfoModel implements Serializable {
    public ArrayList<ContextAttachsModel> contextAttachs;
    public ArrayList<DiscMemListModel> discMemList;
    public DiscussModel discuss;
    /**
     * unSocket is a String, so any numeric or flag reading of it needs parsing and a null check.
     */
    public String unSocket;//未签到
    /**
     * sendMsg defaults to false when the value is absent.
     */
    public boolean sendMsg;

    public static class ContextAttachsModel implements Serializable {
        /**
         * id, context_id, creator and attach_id are ints that read 0 when unset. size is an int
         * while file_size is a String, so the two size fields cannot be compared directly.
         */
        public int id;
        public int context_id;
        public int size;
        public int uploader;
        public String create_date;
        public int creator;
        public String purpose;//: "接收文件" ----
        public String title;
        public String file_url;
        public String file_path;//": null,
        public String attach_name;//": "20190226agffjkaf1021LD.jpg",
        public String attach_type;//": "other"
        public String author_name;//添加人姓名
        public String file_type;
        public String file_size;

        public String context_type;
        public String remark;

        public int down_cnt;
        public int comment_cnt;
        /**
         * class_name is declared int, so it cannot hold text and reads 0 when unset.
         */
        public int class_name;
        public String online_name;
        public String online_path;
        public String online_type;
        public int attach_id;
        public String term_id;
    }
    public static class DiscussModel implements Serializable{

        /**
         * id, branch_id, creator, compere, org_id and phase_id are ints, while week_id, term_id,
         * ct_id and parent_id are strings, so comparing across the two kinds needs conversion.
         */
        public int id;
        public String at_code;
        public String content;
        public int branch_id;
        public int creator;
        public int compere;
        public String compere_name;
        public String week_id;
        public String week_id_str;
        public String term_id;
        public String term_id_str;
        public String status;
        public String create_date;
        /**
         * Dates come in pairs such as create_date with create_date_format and dead_line with
         * dead_line_format. Both members of each pair are plain strings, and nothing here derives
         * one from the other.
         */
        public String create_date_format;
        public int watch_cnt;
        public int org_id;
        public String char_flag;
        public String chatroom_id;
        public int is_summary_btn;
        public String act_arch;
        public String act_date;
        public String ct_id;
        public int act_type;
        public String is_summary;
        public String title;
        public String remark;
        public String qr_code_url;
        public String e_type;//: "UPR"
        public String e_act_range;//: "SPC"
        public String e_range_val;
        public String e_notice_sector;
        public int send_way;
        public String dead_line;
        public String dead_line_format;
        public String start_date;
        public String end_date;
        public String proceed_date;
        public String finish_date;
        public String finish_date_format;
        public String host_date;
        public String summary_date;
        public String host_addr;
        public String summarizer;
        public String finisher;
        public String starter;
        public String at_id;
        public int phase_id;
        public String anonymity;
        public String need_exp;
        public String int_flag;
        public String join_way;
        public String learn_way;
        /**
         * sex_operate, age_operate and class_operate are real booleans that default to false,
         * while is_summary, anonymity and need_exp are strings, so flags in this record are read
         * in two different ways.
         */
        public boolean sex_operate;
        public boolean age_operate;
        public boolean class_operate;
        public int website_open;
        public String sub_level;
        public String disc_type;
        public String parent_id;
        public String creator_name;
        public String other_name;//其他参与人的name：老师
    }
    public static class DiscMemListModel implements Serializable{
        /**
         * act_id and creator are ints while user_id and infant_id are strings; position is also a
         * String, so a status check against it compares text.
         */
        public int act_id;
        public String user_id;
        public String position;//": "未签到",0签到,2-请假
        public String create_date;
        public String create_date_format;
        public int creator;
        public String seq_no;
        public String status;
        public String status_date;
        public String txt_flag;
        public String infant_id;
        public String user_name;
        public String pic_url;
        public String submitter_info;
    }
}
