/*
 * Wraps a list response in msg, with message typed Object beside the success flag and the obj
 * list.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.department;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartmentListModel implements Serializable{

    public MsgModel msg;

    public static class MsgModel implements Serializable{

        public Object message;
        public ArrayList<ObjModel> obj;
        public boolean success;

        public static class ObjModel implements Serializable{

            /**
             * branch_id, id and user_id are int, so absent values read 0 rather than null.
             */
            public int branch_id;
            public String branch_name;
            public String color;
            public int id;
            public String name;
            public int user_id;
        }
    }
}
