// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater (library not served; the old spelling is the callers').
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
