// Stand-in for the OpenIM SDK (see OpenIMClient): the outcome of sending a message.
package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;

public interface OnMsgSendCallback {
    void onError(int code, String error);

    void onSuccess(Message message);
}
