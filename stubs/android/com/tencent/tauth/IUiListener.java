// Stand-in for the QQ SDK's IUiListener (a device app's sign-in and share service, not served).
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
