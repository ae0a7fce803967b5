/*
 * Holds msg with a success flag, a String message and a String obj, whereas
 * AttencePermissionInfoModel declares message as Object.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.attence;

import java.io.Serializable;

/**
 * A simple [POJO] entity class.
 */

@SuppressWarnings("all")
public class AttenceOutPermissionInfoModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable{
        public boolean success;
        public String message;
        public String obj;

    }
}
