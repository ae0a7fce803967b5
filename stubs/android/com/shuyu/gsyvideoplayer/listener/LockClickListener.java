// Stand-in for GSYVideoPlayer's LockClickListener (library not served): the lock button of the full-window player.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
