// Stand-in for OkGo's callback type (library not served): converts the body off the main thread, then reports
// on it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Only onSuccess and onError are ever called in this stub; OkGo also calls onStart and onFinish
 * around each request.
 */
public abstract class Callback<T> {

    /** Runs on OkHttp's thread. */
    public abstract T convertResponse(com.squareup.okhttp.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
