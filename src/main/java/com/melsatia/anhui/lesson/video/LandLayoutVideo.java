/*
 * Video player that swaps its whole control layout depending on whether it is currently
 * fullscreen. The start button artwork is also chosen here while fullscreen, and the inherited
 * behaviour is kept in normal mode. Both decisions read the same inherited fullscreen flag, so
 * they always change together.
 */
package com.melsatia.anhui.lesson.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melsatia.anhui.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 横屏模式下的控制层
 */

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The player's base class inflates the returned layout, so the two layouts must define the
        // views it expects.
        if (mIfCurrentIsFullscreen) {
            return R.layout.sample_video_land;
        } else {
            return R.layout.sample_video_normal;
        }
    }

    @Override
    protected void updateStartImage() {
        // While fullscreen, playing shows the pause selector and every other state, error
        // included, shows the play selector; in normal mode the superclass chooses.
        if (mIfCurrentIsFullscreen) {
            // The icon is only replaced when the start button really is an ImageView; otherwise
            // nothing changes.
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }
}
