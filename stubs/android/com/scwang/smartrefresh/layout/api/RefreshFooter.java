// Stand-in for SmartRefreshLayout's RefreshFooter (library not served): the view shown below the content on a pull up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Pull distance over the trigger distance: 0 at rest, 1 and more once a release loads more. */
    void onMoving(float percent);

    void onAnimating(boolean running);
}
