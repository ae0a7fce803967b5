// Stand-in for GSYVideoPlayer's OrientationUtils (library not served): turns the activity between portrait and
// landscape on a click, and with the device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationListener;
    private boolean enable = true;

    /** The player is the view that the turned screen shows; the activity turns as a whole. */
    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        // The player argument is not kept in this stub, while the library's OrientationUtils holds
        // the player it is given and works on it.
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (rotation >= 240 && rotation <= 300) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 60 && rotation <= 120) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        orientationListener.enable();
    }

    private void setOrientation(int orientation) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public boolean isEnable() {
        return enable;
    }

    /** Turns a portrait screen to landscape and a landscape one back to portrait. */
    public void resolveByClick() {
        setOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        if (isLandscape()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        orientationListener.disable();
    }
}
