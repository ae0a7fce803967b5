// Stand-in for okhttputils' RequestCall (library not served): sends the GET on OkHttp's threads; the callback
// parses the body there and is then answered on the main thread.
package com.zhy.http.okhttp.request;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Always sends a GET with params in the query, whereas okhttputils' RequestCall runs whatever
 * request its builder made, POST included. A null callback is used as is here, while okhttputils
 * puts a default callback in its place.
 */
public class RequestCall {

    private final String url;
    private final Map<String, String> params;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public <T> void execute(final Callback<T> callback) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // every reserved character is escaped: servers refuse raw braces and quotes of JSON values
            urlBuilder.addEncodedQueryParameter(encode(param.getKey()), encode(param.getValue()));
        }
        final Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                postError(callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    OkHttpUtils.getMainHandler().post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    postError(callback, request, e);
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                        // the body was read or failed already
                    }
                }
            }
        });
    }

    private static void postError(final Callback<?> callback, final Request request, final Exception e) {
        OkHttpUtils.getMainHandler().post(() -> callback.onError(request, e));
    }

    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
