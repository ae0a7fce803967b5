// Stand-in for GSYVideoPlayer's IPlayerManager (library not served; video output is a device's): the media engine
// behind the player views. PlayerFactory makes one through a public constructor without arguments.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {

    /** What the engine reports, on the main thread. */
    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);
    }

    /** Opens the url (or file path) and prepares it; the listener hears of it. */
    void initVideoPlayer(Context context, String url, Listener listener);

    void start();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void release();
}
