/*
 * Holds a list of people wrapped in msg with message and success. Each person has a branch, phone,
 * user id, name, is_default marker and purpose, all stored as strings.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.store;

import java.io.Serializable;
import java.util.ArrayList;

//添加 - 领用人列表
public class StoreLoanAddPersonListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public String message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String branch_id;
            public String cell_phone;
            /**
             * is_default is a String, not a boolean, so a check must compare its text and handle
             * null.
             */
            public String is_default;//":"Y",
            public String purpose;//":"All",
            public String un_id;
            public String user_id;
            public String user_name;
        }
    }
}
