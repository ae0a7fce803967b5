/*
 * Holds a list of child records under MsgModel.obj; each ObjModel adds a select flag that starts
 * false, so a newly created record begins unselected until code sets it.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessChildListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            public int class_id;
            public String infant_id;
            public String infant_name;
            public String have_disease_track;

            public boolean select = false;
        }
    }
}
