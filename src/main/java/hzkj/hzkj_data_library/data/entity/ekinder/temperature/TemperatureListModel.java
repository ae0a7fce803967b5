/*
 * Holds one page of temperature records: obj carries the paging fields and list, and each row has
 * an entry date, a temperature and a status, all strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.temperature;

import java.io.Serializable;
import java.util.ArrayList;

public class TemperatureListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public int totalPage;
            public int pageNumber;
            public int totalRow;
            public boolean lastPage;
            public int pageSize;
            public boolean firstPage;
            public ArrayList<ListModel> list;

            public static class ListModel implements Serializable {

                public String enter_date;
                /**
                 * A string, so comparing readings needs parsing first; compared as text, "37.5"
                 * sorts before "9".
                 */
                public String temperature;
                public String temp_status;
            }


        }
    }

}
