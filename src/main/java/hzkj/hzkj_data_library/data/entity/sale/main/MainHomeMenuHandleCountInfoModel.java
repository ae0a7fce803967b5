/*
 * Reads msg.obj as a String, so a numeric count must be parsed by the caller and is null if never
 * set.
 */
package hzkj.hzkj_data_library.data.entity.sale.main;

import java.io.Serializable;

/**
 * Reply whose msg.obj is a plain string (a count or a token).
 */
public class MainHomeMenuHandleCountInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        public String obj;
    }
}
