/*
 * Serializable holder for one chat message: String name, body, picture and room fields, three int
 * codes, and a toString that prints all ten fields.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

public class TalkingMsg  implements Serializable{

    /**
     * sender 发送者的名字
     */
    public String sender;
    public String niceName;
    public String body;
    /**
     * chatType, msgType and type are independent ints that read 0 until set, so an unset msgType
     * cannot be told apart from an explicit 0.
     */
    public int chatType;
    public String speakId;
    public int msgType; //图片 (0:文字,1:语音,2:图片)
    public String pic ;
    public int type;
    public String sendee;
    public String rooms;

    @Override
    public String toString() {
        // Strings are quoted and ints bare, so a fresh instance prints sender='null' and
        // chatType=0.
        return "TalkingMsg{" +
                "sender='" + sender + '\'' +
                ", niceName='" + niceName + '\'' +
                ", body='" + body + '\'' +
                ", chatType=" + chatType +
                ", speakId='" + speakId + '\'' +
                ", msgType=" + msgType +
                ", pic='" + pic + '\'' +
                ", type=" + type +
                ", sendee='" + sendee + '\'' +
                ", rooms='" + rooms + '\'' +
                '}';
    }
}
