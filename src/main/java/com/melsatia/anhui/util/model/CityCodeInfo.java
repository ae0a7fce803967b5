/*
 * Data holder whose msg carries a list of code entries, each with name, code, parent_code and an
 * int level, alongside contextPath, version and user at the top.
 */
package com.melsatia.anhui.util.model;

import java.util.List;

/**
 * 三级联动 城市级联详情
 */

public class CityCodeInfo {


    public MsgBean msg;
    public String contextPath;
    public String version;
    public UserBean user;

    public static class MsgBean {
        public boolean success;
        public Object message;
        /**
         * A List, so one message holds any number of entries; it is null until set.
         */
        public List<ObjBean> obj;

        public static class ObjBean {

            public String name;
            public String code;
            public String create_date;
            public String parent_code;
            public String status;
            public String initial;
            public int level;
            public int creator;
            public String status_date;
        }
    }

    /**
     * Declares no fields, so an instance carries no data.
     */
    public static class UserBean {
    }
}
