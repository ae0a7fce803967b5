/*
 * Mirrors one page of records: msg.obj carries paging numbers and list. Each list record holds
 * ids, names, dates, two double amounts, a nested task record in lasteTask and a list of remarks.
 * Dates and statuses are kept as Strings and most ids as ints. Missing keys leave ints at 0,
 * doubles at 0.0 and references null, so callers check lasteTask and remarks before reading into
 * them.
 */
package hzkj.hzkj_data_library.data.entity.sale.agreement;

import java.io.Serializable;
import java.util.ArrayList;

public class AgreementListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public int totalPage;
            public boolean lastPage;
            public int pageSize;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String kinder_name;
                public String check_name;
                public String remark;
                public String status;
                /**
                 * creator, checker, leader, cooperator and tech_supportor are int ids, while names
                 * sit in separate String fields. Nothing here derives one from the other, so an id
                 * and its name can disagree.
                 */
                public int creator;
                public String create_name;
                public String create_time;
                public int last_task_id;
                public int check_task_id;
                /**
                 * amt and money are doubles, so decimal amounts are binary approximations. For
                 * example, 0.1 + 0.2 gives 0.30000000000000004, so format or round them before
                 * showing them.
                 */
                public double amt;
                public double money;
                public int checker;
                public int leader;
                public int cooperator;
                public int tech_supportor;
                public int cust_id;
                public int inst_id;
                public String supportor_name;
                public String other;
                public String leader_name;
                public String cooperator_name;
                public int id;
                public String type;
                public String title;
                /**
                 * lasteTask, spelled as it stands, is a full nested record separate from the plain
                 * int last_task_id. Nothing here keeps the two in step.
                 */
                public LasteTaskModel lasteTask;
                public String receive_status;
                public String contract_number;
                public String signing_time;
                public String amt_time;
                /**
                 * A list of RemarksModel entries, each with a creator name, text and date. It
                 * stays null when the key is absent, and it is separate from the single String
                 * remark above.
                 */
                public ArrayList<RemarksModel> remarks;
                public String check_time;
                public int contract_receive_id;

                public static class LasteTaskModel implements Serializable {

                    public int class_id;
                    public int operator;
                    public String content;
                    public String char_flag;
                    public String context_type;
                    /**
                     * parent_id, int_flag and branch_id are Strings, while the other ids of this
                     * record are ints, so they need parsing before numeric use.
                     */
                    public String parent_id;
                    public String int_flag;
                    public int inst_id;
                    public String checker_name;
                    public int context_id;
                    public String tache_code;
                    public String status;
                    public int id;
                    public String tache_name;
                    public String sector_code;
                    public String branch_id;
                    public int assigner;
                    public String assign_date;
                    public String task_title;
                    public String result;
                    public String finish_date;
                    public int process_id;
                    public String task_type;
                    public String result_detail;
                }

                /**
                 * Each remark keeps its date as a String, so ordering remarks by time needs
                 * parsing or date text of fixed width.
                 */
                public static class RemarksModel implements Serializable {
                    public String creator_name;
                    public String remark;
                    public String create_date;
                }
            }
        }
    }
}
