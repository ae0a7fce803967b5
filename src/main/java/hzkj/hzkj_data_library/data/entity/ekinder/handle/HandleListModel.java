/*
 * Holds one page of handling tasks: msg wraps a success flag, a message and obj, and obj holds the
 * paging values and the task list. Each task record mixes String fields with int ids such as id,
 * process_id, inst_id, context_id, parent_id and assigner.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.handle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged list of handling tasks. The outer class and its nested classes are all Serializable.
 */
public class HandleListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public int totalPage;
            public boolean lastPage;
            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public int pageSize;
            /**
             * Nothing keeps list.size() in line with pageSize or totalRow, and firstPage and
             * lastPage are not derived from pageNumber and totalPage; each is stored as given.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String result;
                public String result_detail;
                public String type_name;
                public String create_date;
                public String task_title;
                public String char_flag;
                public String creator_name;
                /**
                 * The int ids read 0 when unset, so 0 cannot be told apart from a missing value,
                 * while String fields such as curr_task_id and operator stay null.
                 */
                public int process_id;
                public String back_tache;
                public String status;
                public int id;
                public String content;
                public int context_id;
                public String curr_task_id;
                public int inst_id;
                public String int_flag;
                public String sector_code;
                public String type_action;
                public String task_type;
                public String inst_name;
                public String context_type;
                public String tache_name;
                public String assign_date;
                public String operator_name;
                public String tache_temp_code;
                public String finish_date;
                public String operator;
                public int parent_id;
                public int assigner;
                public String assigner_name;
            }
        }
    }
}
