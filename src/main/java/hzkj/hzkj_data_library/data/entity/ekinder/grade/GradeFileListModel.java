/*
 * Holds one page of grade files: msg carries a success flag, a message and obj, which has the
 * paging values and the list of file records. Each record adds two boxed Boolean flags, is_edit
 * and is_chosed, that start as false on construction.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.grade;

import java.io.Serializable;
import java.util.ArrayList;

public class GradeFileListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            public boolean firstPage;
            public int totalPage;
            public boolean lastPage;
            public int totalRow;
            public int pageNumber;
            public int pageSize;
            /**
             * Nothing ties list.size() to pageSize or totalRow; each value is stored as given.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String file_id;
                public String attach_type;
                public String class_id;
                public String size;
                public String file_path;
                public String creator;
                public String create_date;
                public String file_name;
                public String online_name;
                public String online_type;
                public String creator_name;
                public String attach_id;
                public String task_no;//多条评语合并时的分组
                public String pf_id;//评语id
                public String is_review;
                public String review_status;//是否需要进行is_review（多条评语合并的判断条件,3需要合并）
                /**
                 * Boxed Boolean starting at false, so a newly built record reads false rather than
                 * null; null can still be assigned, and unboxing it in a condition would throw
                 * NullPointerException.
                 */
                public Boolean is_edit = false;
                /**
                 * 多条评语合并：用于点击查看时更换显示的文件
                 */
                public Boolean is_chosed = false;//为多条评语内合并文件打配置项 用于点击查看时更换显示的文件
            }
        }
    }
}
