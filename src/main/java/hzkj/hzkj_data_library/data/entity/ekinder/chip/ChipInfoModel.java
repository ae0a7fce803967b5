/*
 * Models a single-record response wrapped in msg, where obj is one record carrying its own
 * attachList of file entries.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.chip;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 芯片资料模型
 */

public class ChipInfoModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public String message;
        public boolean success;
        public ObjModel obj;

        public static class ObjModel implements Serializable{

            public int id;
            public String name;
            public String create_date;
            public String flag;
            public String remark;
            /**
             * attachList stays null until assigned, so code walking it must handle null as well as
             * an empty list.
             */
            public ArrayList<AttachListModel> attachList;

            public static class AttachListModel implements Serializable{

                public int id;
                public String name;
                public String file_type;
                public String file_path;
                /**
                 * size is an int, so it cannot hold a value above 2147483647.
                 */
                public int size;
                public String attach_type;
            }
        }
    }

}
