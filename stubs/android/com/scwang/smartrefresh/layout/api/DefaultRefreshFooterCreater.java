// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (library not served; the old spelling is the callers').
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
