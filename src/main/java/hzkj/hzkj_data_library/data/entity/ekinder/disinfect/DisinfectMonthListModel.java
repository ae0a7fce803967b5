/*
 * Flat list response whose entries hold month_id, seq_no and term_id, all as Strings, so numeric
 * ordering needs parsing.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.disinfect;

import java.io.Serializable;
import java.util.ArrayList;

public class DisinfectMonthListModel implements Serializable{

    public String message;
    public ArrayList<ObjModel> obj;
    public boolean success;

    public static class ObjModel implements Serializable{

        public String month_id;
        public String seq_no;
        public String term_id;
    }
}
