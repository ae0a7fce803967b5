/*
 * Mirrors the department reply: msg.obj is a plain array, and each entry gives a department's id
 * and name with the id and name of its branch.
 */
package com.melsatia.anhui.schedule.model;

import java.util.List;

/**
 * 我的部门 (/api/pub/selectMyDeptListAjax): the departments a schedule can be filed under, with their branch.
 */
public class SchedulePartMentBean {
    public MsgBean msg;

    public static class MsgBean {
        public boolean success;
        public List<ObjBean> obj;

        public static class ObjBean {
            public int id;
            public String name;
            public int branch_id;
            public String branch_name;
        }
    }
}
