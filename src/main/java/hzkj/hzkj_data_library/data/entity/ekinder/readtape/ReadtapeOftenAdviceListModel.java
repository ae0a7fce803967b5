/*
 * Holds a success flag, a message and a list of ObjModel records whose ids and user references are
 * ints and whose dates, status, opinion and action are Strings; there are no methods.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.readtape;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadtapeOftenAdviceListModel implements Serializable {

    public boolean success;
    public String message;
    public ArrayList<ObjModel> obj;

    public static class ObjModel implements Serializable{
        public int id;
        public int ch_id;
        public int parsent_id;
        public int assign_user;
        public int handler;
        public String handle_date;
        public String assign_date;
        public String status;
        public String opinion_type;
        public String handle_opinion;
        public String action;
    }

}
