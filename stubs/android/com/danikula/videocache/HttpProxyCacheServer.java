// Stand-in for AndroidVideoCache's HttpProxyCacheServer (library not served): the app builds one but never asks
// it for a proxy url, so it only keeps its settings.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final Context context;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Context context, long maxCacheSize) {
        this.context = context;
        this.maxCacheSize = maxCacheSize;
    }

    public static class Builder {

        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context, maxCacheSize);
        }
    }
}
