/*
 * Mirrors the list reply: msg.obj.schemePagi.list holds one entry per date, each with that date's
 * schedules. Unlike the detail bean it is not Serializable, so it cannot travel whole as a
 * Serializable extra.
 */
package com.melsatia.anhui.schedule.model;

import java.util.List;

/**
 * 日程列表: a page of days, each with its schedules (title, begin and end time "yyyy-MM-dd HH:mm").
 */
public class ScheduleListBean {
    public MsgBean msg;

    public static class MsgBean {
        public boolean success;
        public ObjBean obj;

        public static class ObjBean {
            public SchemePagiBean schemePagi;

            public static class SchemePagiBean {
                public List<ListBean> list;

                public static class ListBean {
                    public String date;
                    public List<SchemeListBean> schemeList;

                    public static class SchemeListBean {
                        public int id;
                        public String title;
                        public String begin_time;
                        public String end_time;
                    }
                }
            }
        }
    }
}
