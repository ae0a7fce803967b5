/*
 * assistActivity attaches one global layout listener to the given view. After each layout pass,
 * the listener measures the visible window frame and the view's top on screen. When their
 * difference is not the view's height, it sets that height and asks for a new layout.
 */
package com.melsatia.anhui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * With a translucent status bar the window does not shrink for the soft keyboard (Android issue 5497), so a chat's
 * input bar would stay under it: the screen's content is made as high as the part of the window left visible.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private final int[] location = new int[2];

            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(visible);
                content.getLocationOnScreen(location);
                // For example, a visible bottom of 1200 and a view top of 75 give 1125. The height
                // > 0 and != current checks stop further relayouts once the heights match.
                int height = visible.bottom - location[1];
                if (height > 0 && height != content.getHeight()) {
                    content.getLayoutParams().height = height;
                    content.requestLayout();
                }
            }
        });
    }
}
