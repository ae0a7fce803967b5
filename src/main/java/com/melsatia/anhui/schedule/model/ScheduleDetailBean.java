/*
 * Mirrors the JSON of one schedule's detail: msg.success, then msg.obj with the schedule itself
 * (scheme) and the user's departments. Every nested class is Serializable as well, which passing
 * the whole bean in an Intent extra needs, since serialising reaches each field.
 */
package com.melsatia.anhui.schedule.model;

import java.io.Serializable;
import java.util.List;

/**
 * 日程详情 (/api/selectScheduleInfoAjax): the schedule and the departments it belongs to; the detail screen
 * hands it to the edit screen.
 */
public class ScheduleDetailBean implements Serializable {
    public MsgBean msg;

    public static class MsgBean implements Serializable {
        public boolean success;
        public ObjBean obj;

        public static class ObjBean implements Serializable {
            public SchemeBean scheme;
            public List<UserDeptsBean> userDepts;

            public static class SchemeBean implements Serializable {
                public int id;
                public String title;
                public String content;
                public String begin_time;
                public String end_time;
                public String name;
                public String sc_range;
                /**
                 * Stays 0 when the reply omits it.
                 */
                public int priority;
            }

            public static class UserDeptsBean implements Serializable {
                public int id;
                public String name;
                public int branch_id;
                public String branch_name;
            }
        }
    }
}
