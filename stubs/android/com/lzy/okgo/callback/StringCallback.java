// Stand-in for OkGo's StringCallback (library not served): the body as a string.
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(com.squareup.okhttp.Response response) throws IOException {
        return response.body().string();
    }
}
