// Stand-in for the OpenIM SDK (see OpenIMClient): messages and receipts pushed by the chat server. No server pushes
// anything to this stand-in, so it only keeps the listener.
package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.ReadReceiptInfo;

import java.util.List;

public interface OnAdvanceMsgListener {
    void onRecvNewMessage(Message msg);

    void onRecvMessageRevoked(String msgId);

    void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list);

    void onRecvC2CReadReceipt(List<ReadReceiptInfo> list);
}
