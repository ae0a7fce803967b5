/*
 * Holds a category list result: msg carries a message, a success flag and a list of category
 * entries, and each entry keeps its code, name, counts, level, parent and path as strings. Every
 * level implements Serializable but declares no serialVersionUID, so adding or removing a field
 * changes the default serialized form.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//商品分类列表
public class ShopTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel  implements Serializable {
        public String message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel  implements Serializable {
            /**
             * Each new entry starts unselected, and select is the only mutable UI-style flag in
             * the entry; a missing string field reads as null.
             */
            public boolean select = false;

            public String class_code;
            public String class_goods_len;
            public String class_id;
            public String class_name;

            public String create_date;
            public String creator;

            public String goods_count;
            public String level;

            public String parent_id;
            public String path_code;
            public String path_name;

            public String status;
            public String subset_count;
        }
    }
}
