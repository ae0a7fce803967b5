/*
 * Holds one page of a comment list response with two levels of nesting: obj carries the paging
 * fields and list, each entry in list is a comment, and each comment's replies sit in its cList.
 * Every value in a comment or a reply is a string, counts such as attach_cnt and flags such as
 * essential and visable included, so numeric or flag use needs parsing first.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表
 */
public class TeacherStudyCommentListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int totalPage;
            public int pageNumber;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public boolean firstPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public String comment_name;
                public String update_date;
                public String update_user_name;
                public String creator;
                public String create_date;
                public String nice_name;
                public String content;
                public String pic_url;
                public String attach_cnt;
                public String id;
                public String essential;
                public String sta_degree;
                public String name;
                public String visable;
                public String context_id;
                public String context_type;
                /**
                 * Replies to this comment; each reply repeats its own context_id and context_type,
                 * so a reply can be matched to its context without its parent.
                 */
                public ArrayList<CListModel> cList;

                public static class CListModel implements Serializable {
                    public String replier_name;
                    public String reply_date;
                    public String seq_no;
                    public String content;
                    public String id;
                    public String context_id;
                    public String context_type;
                    public String replier;
                    public String pic_url;
                }
            }

        }
    }
}
