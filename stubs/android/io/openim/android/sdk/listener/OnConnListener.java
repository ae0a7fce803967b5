// Stand-in for the OpenIM SDK (see OpenIMClient): the outcome of initSDK.
package io.openim.android.sdk.listener;

public interface OnConnListener {
    void onConnectSuccess();

    void onConnectFailed(int code, String error);
}
