/*
 * Holds one page of garden-stand items: msg wraps a success flag, a message and obj, and obj
 * carries the paging values and the item list, each item with its own picList. All classes are
 * static, Serializable and made only of public fields, so nothing checks that the paging values
 * agree with the list size.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.gardenstand;

import java.io.Serializable;
import java.util.ArrayList;

public class GardenStandListModel implements Serializable{

    public MsgModel msg;
    public static class MsgModel implements Serializable{

        public boolean success;
        public String message;
        public ObjModel obj;
        public static class ObjModel implements Serializable{

            public boolean firstPage;
            public int totalPage;
            public boolean lastPage;
            public int totalRow;
            public int pageNumber;
            public int pageSize;
            public ArrayList<ListModel> list;
            public static class ListModel implements Serializable{

                public String creator_name;
                public String create_date;
                /**
                 * id and ct_id are int here, while FragInfoModel in GardenStandInfoModel keeps id
                 * as a String, so an id from one class needs converting before it can be compared
                 * with the other.
                 */
                public int id;
                public int ct_id;
                public String name;
                public String status;
                public String zone_id;
                public ArrayList<PicListModel> picList;
                public static class PicListModel implements Serializable{

                    public String file_size;
                    /**
                     * class_name, creator, id, context_id, attach_id and size are int in this
                     * class, so they read 0 rather than null when unset, unlike the all-String
                     * PicListModel in GardenStandInfoModel.
                     */
                    public int class_name;
                    public String create_date;
                    public String title;
                    public String content_title;
                    public int creator;
                    public String attach_type;
                    public String file_path;
                    public String file_url;
                    public int id;
                    public String context_type;
                    public String down_cnt;
                    public String term_id;
                    public String purpose;
                    public String remark;
                    public int context_id;
                    public String author_name;
                    public String comment_cnt;
                    public int attach_id;
                    public String file_type;
                    public String content_attach_name;
                    public String attach_name;
                    public int size;
                }
            }
        }
    }
}
