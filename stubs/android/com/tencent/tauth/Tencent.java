// Stand-in for the QQ SDK's Tencent (a device app's sign-in and share service, not served): sharing goes through
// the QQ app, which this stand-in never finds, so every share reports onError to its listener, naming the link
// (targetUrl) that it was handed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    /** Error code given when no QQ app takes the share. */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Every call reports onError here, unlike the QQ SDK, which hands the share to the QQ app.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "share of " + params.getString("targetUrl") + " to QQ for app " + appId));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "share of " + params.getString("targetUrl") + " to Qzone for app " + appId));
    }
}
