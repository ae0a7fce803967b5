/*
 * Serializable holder for one talk record: String fields plus a list of UserInfo members.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkInfo implements Serializable{
    public String id;
    public String title;
    public String compere;
    public String remark;
    public String create_date;
    public String creator;
    public String term_id_str;
    public String disc_type;
    public String chatroom_id;
    public String status;
    public String org_id;
    public String org_name;
    public String last_saying_date;
    public String finish_date;
    public String logo_url;
    public String at_name;
    /**
     * Starts as an empty ArrayList, so it is non-null until reassigned; elements are UserInfo
     * objects.
     */
    public List<UserInfo> user_list = new ArrayList<>();
}
