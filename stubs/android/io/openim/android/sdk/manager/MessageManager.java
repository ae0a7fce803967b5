// Stand-in for the OpenIM SDK (see OpenIMClient): builds and sends messages. Without a chat server a message counts
// as sent once it has a sender (the logged-in user) and a target; it is stamped and reported back.
package io.openim.android.sdk.manager;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.Message;

public class MessageManager {

    private final OpenIMClient client;
    private OnAdvanceMsgListener advancedMsgListener;

    public MessageManager(OpenIMClient client) {
        this.client = client;
    }

    public void setAdvancedMsgListener(OnAdvanceMsgListener listener) {
        advancedMsgListener = listener;
    }

    public Message createTextMessage(String text) {
        Message message = new Message();
        message.text = text;
        return message;
    }

    public void sendMessage(OnMsgSendCallback callback, Message message, String recvID, String groupID) {
        if (client.getLoginStatus() != OpenIMClient.LOGIN_STATUS_LOGGED) {
            callback.onError(OpenIMClient.ERROR_STATE, "not logged in");
        } else if ((recvID == null || recvID.isEmpty()) && (groupID == null || groupID.isEmpty())) {
            callback.onError(OpenIMClient.ERROR_ARGS, "recvID or groupID is required");
        } else if (message.text == null) {
            callback.onError(OpenIMClient.ERROR_ARGS, "the message has no content");
        } else {
            message.sendID = client.getLoginUserID();
            message.recvID = recvID;
            message.groupID = groupID;
            message.sendTime = System.currentTimeMillis();
            callback.onSuccess(message);
        }
    }
}
