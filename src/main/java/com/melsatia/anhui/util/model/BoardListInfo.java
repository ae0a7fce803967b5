/*
 * Serializable data holder for one page of list entries, nested as msg, obj, page and list. Each
 * level has a toString that prints its own fields and embeds the next level's text. Calling
 * toString on the root therefore walks the whole tree down to every ListBean, so the output grows
 * with the size of the list.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable. Java serialization of the root needs each
 * reachable object to be serializable, including whatever List implementation is held in list.
 */
public class BoardListInfo implements Serializable{


    public MsgBean msg;

    @Override
    public String toString() {
        // With msg unset the result is BoardListInfo{msg=null}, because string concatenation
        // prints a null reference as null.
        return "BoardListInfo{" +
                "msg=" + msg +
                '}';
    }

    public static class MsgBean implements Serializable {

        public boolean success;
        public ObjBean obj;

        @Override
        public String toString() {
            // Prints obj before success, which is not the order the fields are declared in.
            return "MsgBean{" +
                    "obj=" + obj +
                    ", success=" + success +
                    '}';
        }

        public static class ObjBean implements Serializable {

            /**
             * Kept as a String here, while parent_id is an int and BoardDetailInfo stores its own
             * channel_id as an int.
             */
            public String channel_id;
            public PageBean page;
            public int parent_id;

            @Override
            public String toString() {
                // String fields are wrapped in single quotes, so a null channel_id prints as
                // channel_id='null' and parent_id 0 prints as parent_id=0.
                return "ObjBean{" +
                        "channel_id='" + channel_id + '\'' +
                        ", page=" + page +
                        ", parent_id=" + parent_id +
                        '}';
            }

            public static class PageBean implements Serializable {

                /**
                 * Paging values are stored exactly as set. Nothing here checks that pageNumber
                 * stays within totalPage, that firstPage and lastPage agree with it, or that list
                 * holds at most pageSize entries.
                 */
                public boolean firstPage;
                public boolean lastPage;
                public int pageNumber;
                public int pageSize;
                public int totalPage;
                public int totalRow;
                /**
                 * Null until set, and toString then prints list=null. Otherwise the List's own
                 * toString runs, and it calls ListBean.toString for each element.
                 */
                public List<ListBean> list;

                @Override
                public String toString() {
                    return "PageBean{" +
                            "firstPage=" + firstPage +
                            ", lastPage=" + lastPage +
                            ", pageNumber=" + pageNumber +
                            ", pageSize=" + pageSize +
                            ", totalPage=" + totalPage +
                            ", totalRow=" + totalRow +
                            ", list=" + list +
                            '}';
                }

                public static class ListBean implements Serializable {

                    public int checker;
                    public int comment_cnt;
                    public int content_id;
                    public String content_type;
                    public String create_date;
                    public int creator;
                    public int id;
                    public String is_top;
                    public String join_way;
                    public int praise_cnt;
                    public int sector_id;
                    public String sector_name;
                    public String status;
                    public String title;
                    public int view_cnt;
                    public String src_context_type;

                    @Override
                    public String toString() {
                        // Prints all sixteen fields in declaration order, quoting the Strings. For
                        // example, id 5 and title news appear as id=5 and title='news', and a null
                        // status appears as status='null'.
                        return "ListBean{" +
                                "checker=" + checker +
                                ", comment_cnt=" + comment_cnt +
                                ", content_id=" + content_id +
                                ", content_type='" + content_type + '\'' +
                                ", create_date='" + create_date + '\'' +
                                ", creator=" + creator +
                                ", id=" + id +
                                ", is_top='" + is_top + '\'' +
                                ", join_way='" + join_way + '\'' +
                                ", praise_cnt=" + praise_cnt +
                                ", sector_id=" + sector_id +
                                ", sector_name='" + sector_name + '\'' +
                                ", status='" + status + '\'' +
                                ", title='" + title + '\'' +
                                ", view_cnt=" + view_cnt +
                                ", src_context_type='" + src_context_type + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
