/*
 * Models a paged list as nested public fields. msg holds success and obj, obj holds parent_id,
 * channel_id and a page, and the page holds paging numbers plus the rows in list. None of the
 * classes has logic, so every value is either what a caller assigned or the field's default: 0,
 * false or null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.announcement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AnnouncementListModel implements Serializable {

    /**
     * The nested models implement Serializable as well, so an instance with msg set can be
     * serialized.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int parent_id;
            public String channel_id;
            public PageModel page;

            /**
             * pageNumber, pageSize, totalPage and totalRow are stored independently. Nothing here
             * derives totalPage from totalRow and pageSize, or firstPage and lastPage from
             * pageNumber.
             */
            public static class PageModel implements Serializable {
                public int pageNumber;
                public int pageSize;
                public int totalPage;
                public int totalRow;
                public boolean firstPage;
                public boolean lastPage;
                /**
                 * Null until assigned, so check it before iterating.
                 */
                public ArrayList<ListModel> list;

                public static class ListModel implements Serializable {

                    public String src_context_type;
                    public String content_type;
                    public String creator;
                    public String status;
                    public String checker;
                    public String create_date;
                    public String content_id;
                    public String id;
                    public String title;
                    public String is_top;
                    /**
                     * praise_cnt, view_cnt and comment_cnt are Strings, so using them as numbers
                     * needs parsing, for example Integer.parseInt, which throws
                     * NumberFormatException on non-numeric text or null.
                     */
                    public String praise_cnt;
                    public String view_cnt;
                    public String join_way;
                    public String sector_id;
                    public String comment_cnt;
                    public String sector_name;
                }
            }

        }

    }
}
