// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (library not served): progress and buffer in percent,
// position and duration in milliseconds, once a second while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
