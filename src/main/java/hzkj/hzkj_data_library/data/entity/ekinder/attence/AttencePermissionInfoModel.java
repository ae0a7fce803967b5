/*
 * Holds msg with a success flag, an Object message and a String obj; the fields are public and
 * have no logic.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 *
 */

@SuppressWarnings("all")
public class AttencePermissionInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel {
        public boolean success;
        public Object message;
        public String obj;

    }
}
