/*
 * Holds one garden-stand item as a tree of public fields: msg carries a success flag, a message
 * string and obj. Within obj, fragInfo holds the item's descriptive fields and picList holds its
 * pictures. Every class in the tree implements Serializable and is static, so each level can be
 * created and serialized without an enclosing instance. No method checks or fills any field, so
 * any reference may be null.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.gardenstand;

import java.io.Serializable;
import java.util.ArrayList;

public class GardenStandInfoModel implements Serializable{

    /**
     * Root of the tree; it stays null until something assigns it, so readers must check it before
     * reaching msg.obj.
     */
    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable{

            public FragInfoModel fragInfo;
            /**
             * Every field in these items is a String, unlike the PicListModel nested in
             * GardenStandListModel, which uses int for several of the same names.
             */
            public ArrayList<PicListModel> picList;

            public static class FragInfoModel implements Serializable{

                public String sec_name;
                public String org_name;
                public String creator_name;
                public String create_date;
                public String id;
                public String sector_id;
                public String name;
                public String remark;
                public String org_id;
                public String status;
                public String zone_id;
                public int ct_id;
            }

            public static class PicListModel implements Serializable{

                public String file_size;
                public String class_name;
                public String create_date;
                public String title;
                public String attach_name;
                public String content_title;
                public String creator;
                public String attach_type;
                public String file_path;
                public String file_url;
                public String id;
                public String context_type;
                public String down_cnt;
                public String term_id;
                public String purpose;
                public String remark;
                public String context_id;
                public String author_name;
                public String comment_cnt;
                public String attach_id;
                public String file_type;
                public String content_attach_name;
                public String size;
            }
        }
    }
}
