/*
 * Serializable holder for one user's identity, contact, address and kinder fields plus a token,
 * all kept as Strings.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfo implements Serializable{
    public String uuid;
    public String default_receiver;
    public String email;
    public String default_address;
    public String mobile_phone;
    public String default_address_id;
    public String name;
    public String un_id;
    public String source;
    public String token;
    public String idcard_no;
    public String pic_url;
    public String kinder_domain;
    public String birth_date;
    /**
     * user_id and kinder_id are Strings here, so comparing them with int ids elsewhere needs
     * parsing.
     */
    public String user_id;
    public String sex;
    public String create_date;
    public String kinder_id;
    public String kinder_name;
    public String position;
    public String default_phone;
}
