package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 校讯通 最新的通知的信息
 */

public class MessageInfo implements Serializable{
    /**
     * All values are Strings, including the message count, so parse msg_num before doing
     * arithmetic.
     */
    public String name;//老师的名字
    public String msg;//消息的内容
    public String msg_num;//收到的消息条数
    public String date;//时间
    public String pic;//头像
}
