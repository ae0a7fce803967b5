/*
 * Multiplies dp by the display density and adds 0.5 before truncating, so 10 dp at density 1.5
 * gives 15 pixels.
 */
package com.melsatia.anhui.util.number;

import android.content.Context;

/**
 * Sizes on the screen.
 */
public class UiTools {

    /** dp to whole pixels of this screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
