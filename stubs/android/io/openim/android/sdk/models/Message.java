// Stand-in for the OpenIM SDK (see OpenIMClient): a chat message.
package io.openim.android.sdk.models;

public class Message {
    public String text;
    public String sendID;
    public String recvID;
    public String groupID;
    public long sendTime;
}
