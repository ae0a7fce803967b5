/*
 * Models a paged response in msg whose list groups records by a month string: each ListModel holds
 * one month and its frags, and each frag carries an attachList, giving three levels of nested
 * lists under obj.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.chip;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 芯片资讯模型
 */

public class ChipListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable{

            public boolean firstPage;
            public int pageNumber;
            public int pageSize;
            public boolean lastPage;
            public ArrayList<ListModel> list;
            public int totalPage;
            public int totalRow;

            /**
             * The grouping is only structural, and nothing checks that the frags under a month
             * share that month or that months are unique across pages.
             */
            public static class ListModel implements Serializable{

                public String month;
                public ArrayList<FragsModel> frags;

                public static class FragsModel implements Serializable{

                    public int id;
                    public String name;
                    public String create_date;
                    public String flag;
                    public String remark;
                    public String create_date_relative;
                    public ArrayList<AttachListModel> attachList;

                    /**
                     * This has the same shape as the attachment type in ChipInfoModel but lacks
                     * attach_type, and as a distinct class it cannot be assigned to that type.
                     */
                    public static class AttachListModel implements Serializable{

                        public int id;
                        public String name;
                        public String file_type;
                        public String file_path;
                        public int size;
                    }
                }
            }
        }
    }

}
