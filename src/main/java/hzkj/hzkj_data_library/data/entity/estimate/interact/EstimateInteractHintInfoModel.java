/*
 * Wraps a bare boolean obj; since it is primitive, a missing value reads as false, the same as an
 * explicit false.
 */
package hzkj.hzkj_data_library.data.entity.estimate.interact;

import java.io.Serializable;

// 开启互动交流
public class EstimateInteractHintInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public boolean obj;
    }
}
