/*
 * Paged community list response where every nested class implements Serializable, so the whole
 * tree can be written by Java serialization or put into an Intent or Bundle as one extra. Paging
 * counts and item ids are ints and default to 0 when unset.
 */
package com.melsatia.anhui.community.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityListInfo implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ObjModel obj;
        /**
         * Typed as Object, so serializing the tree throws NotSerializableException if the value
         * stored here is not itself Serializable.
         */
        public Object message;
        public boolean success;

        public static class ObjModel implements Serializable {
            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;

            /**
             * Declared as ArrayList rather than List, so the field's declared type is itself
             * Serializable.
             */
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {
                public String at_name;
                public String org_name;
                public String logo_url;
                public String chatroom_id;
                public String title;
                public int org_id;
                public String last_saying_date;
                public int id;
                public String status;
                public String disc_type;
                public String order_status;
            }
        }
    }
}
