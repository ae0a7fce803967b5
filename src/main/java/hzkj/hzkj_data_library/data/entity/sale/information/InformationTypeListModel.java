/*
 * Wraps a type list reply where obj is itself an ArrayList, one level shallower than the paged
 * models, so there is no row count to read.
 */
package hzkj.hzkj_data_library.data.entity.sale.information;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Information type list: msg.obj is the list itself.
 */
public class InformationTypeListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int id;
            public String content_type;
            public String name;
        }
    }
}
