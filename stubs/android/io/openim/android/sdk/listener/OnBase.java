// Stand-in for the OpenIM SDK (see OpenIMClient): the result of a call.
package io.openim.android.sdk.listener;

public interface OnBase<T> {
    void onError(int code, String error);

    void onSuccess(T data);
}
