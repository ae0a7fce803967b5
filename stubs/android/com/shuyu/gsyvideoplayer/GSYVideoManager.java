// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served; video output is a device's): the one media
// engine that plays, and the player view that shows it now.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager implements IPlayerManager.Listener {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager player;
    private GSYVideoPlayer listener;
    private GSYVideoPlayer fullWindowPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Leaves the full-window player shown in the given activity, if there is one. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer full = INSTANCE.fullWindowPlayer;
        if (full == null || full.getContext() != context) {
            return false;
        }
        full.exitWindowFullscreen();
        return true;
    }

    /** Stops whatever played and prepares the url on a new engine from PlayerFactory for the given view. */
    public void prepare(Context context, String url, GSYVideoPlayer view) {
        GSYVideoPlayer previous = listener;
        releaseMediaPlayer();
        if (previous != null && previous != view) {
            previous.onVideoReset();
        }
        listener = view;
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(context.getApplicationContext(), url, this);
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer listener) {
        this.listener = listener;
    }

    public void setFullWindowPlayer(GSYVideoPlayer fullWindowPlayer) {
        this.fullWindowPlayer = fullWindowPlayer;
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }
}
