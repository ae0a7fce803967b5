/*
 * Sets or clears the translucent-status bit in the activity window's layout attributes and writes
 * them back.
 */
package com.melsatia.anhui.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar over the screen's content.
 */
public class WindowUtils {

    /** Makes the status bar translucent (on) or opaque again. */
    public static void setTranslucentStatus(boolean on, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            // Clears only that bit and leaves the window's other flags as they were.
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(params);
    }
}
