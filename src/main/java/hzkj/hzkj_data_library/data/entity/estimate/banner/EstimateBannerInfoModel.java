/*
 * Holds a banner response whose obj is a single String next to the success flag and message; both
 * types are Serializable.
 */
package hzkj.hzkj_data_library.data.entity.estimate.banner;

import java.io.Serializable;

// 轮播Banner信息实体类
public class EstimateBannerInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public String obj;
    }
}
