// Stand-in for OkGo's GetRequest (library not served): the url and its query parameters; execute sends it on
// OkHttp's threads and answers the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only query parameters can be set here; the headers, tags, cache modes and cancelling that OkGo's
 * GetRequest offers are absent.
 */
public class GetRequest<T> {

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(final Callback<T> callback) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // every reserved character is escaped: servers refuse raw braces and quotes of JSON values
            urlBuilder.addEncodedQueryParameter(encode(param.getKey()), encode(param.getValue()));
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                Response<T> response = new Response<>(0, null, e);
                OkGo.getMainHandler().post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response raw) {
                Response<T> response;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    response = new Response<>(raw.code(), callback.convertResponse(raw), null);
                } catch (Throwable e) {
                    response = new Response<>(raw.code(), null, e);
                } finally {
                    try {
                        raw.body().close();
                    } catch (IOException ignored) {
                        // the body was read or failed already
                    }
                }
                final Response<T> result = response;
                OkGo.getMainHandler().post(() -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }

    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
