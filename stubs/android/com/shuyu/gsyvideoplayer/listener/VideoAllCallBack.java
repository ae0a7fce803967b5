// Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served; video output is a device's). The objects
// are the title and the player view that the event concerns.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only five events exist in this stub, while the library's VideoAllCallBack also reports others,
 * such as onPlayError and onClickStop.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
