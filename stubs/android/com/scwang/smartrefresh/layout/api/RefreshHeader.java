// Stand-in for SmartRefreshLayout's RefreshHeader (library not served): the view shown above the content on a pull down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Pull distance over the trigger distance: 0 at rest, 1 and more once a release refreshes. */
    void onMoving(float percent);

    void onAnimating(boolean running);
}
