// Stand-in for okhttputils' Callback (library not served): parses the response off the main thread, then
// reports on it.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    /** Runs on OkHttp's thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    /** Progress from 0 to 1, on the main thread. */
    public void inProgress(float progress) {
    }
}
