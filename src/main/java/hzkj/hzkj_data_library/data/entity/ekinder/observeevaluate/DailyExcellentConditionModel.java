/*
 * Holds two parallel lists inside msg.obj, tmpList and itemList, alongside success and message.
 * Nothing here ties an ItemListModel to a TmpListModel; tmp_id and TmpListModel.id are independent
 * Strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate;

import java.io.Serializable;
import java.util.ArrayList;

public class DailyExcellentConditionModel implements Serializable
    {
        public MsgModel msg;
        public static class MsgModel implements Serializable
        {
            public boolean success;
            /**
             * Typed as Object, so serialization succeeds only if the stored value is serializable.
             */
            public Object message;
            public ObjModel obj;
            public static class ObjModel implements Serializable
            {
                public ArrayList<TmpListModel> tmpList;
                public ArrayList<ItemListModel> itemList;
                public static class TmpListModel implements Serializable
                {
                    /**
                     * Defaults to false when never assigned; nothing here ensures at most one
                     * entry is marked.
                     */
                    public boolean is_default;
                    public String phase_stand;
                    public String tmp_name;
                    public String id;
                }
                public static class ItemListModel implements Serializable
                {
                    public boolean is_default;
                    public String item_name;
                    public String tmp_id;
                    public String id;
                }
            }
        }
    }
