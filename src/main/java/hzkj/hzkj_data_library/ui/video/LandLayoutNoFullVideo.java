package hzkj.hzkj_data_library.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 预览页视频播放器: the standard player, laid out in the preview pages.
 */
public class LandLayoutNoFullVideo extends StandardGSYVideoPlayer {

    public LandLayoutNoFullVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutNoFullVideo(Context context) {
        super(context);
    }

    public LandLayoutNoFullVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
