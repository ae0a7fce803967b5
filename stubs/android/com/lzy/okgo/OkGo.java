// Stand-in for OkGo 3.x (library not served): GET requests sent with OkHttp 2.7.5, callbacks on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.squareup.okhttp.OkHttpClient;

public class OkGo {

    /**
     * A fixed client with OkHttp defaults, static here; in OkGo the client is set and read through
     * OkGo.getInstance().
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Handler mainHandler;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
