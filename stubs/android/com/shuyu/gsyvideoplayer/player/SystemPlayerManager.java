// Stand-in for GSYVideoPlayer's SystemPlayerManager (library not served): the engine on android.media.MediaPlayer.
// No surface is attached: the stand-in's views show no picture.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class SystemPlayerManager implements IPlayerManager {

    private MediaPlayer mediaPlayer;

    @Override
    public void initVideoPlayer(Context context, String url, Listener listener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player -> listener.onPrepared());
        mediaPlayer.setOnCompletionListener(player -> listener.onCompletion());
        mediaPlayer.setOnBufferingUpdateListener((player, percent) -> listener.onBufferingUpdate(percent));
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
