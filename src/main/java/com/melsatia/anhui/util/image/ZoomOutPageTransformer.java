/*
 * Scales and fades ViewPager pages by their offset from the centre. Scale runs from 1 down to 0.85
 * and alpha from 1 down to 0.5.
 */
package com.melsatia.anhui.util.image;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A gallery: the page in the middle is full size, and pages shrink and fade as they move to either side.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        // 1 for the page in the middle, 0 for a page a whole width or more away
        float nearness = 1 - Math.min(1, Math.abs(position));
        // At position 0.5 the nearness is 0.5, giving scale 0.925 and alpha 0.75. At 1, -1 or
        // beyond, they are 0.85 and 0.5.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * nearness;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * nearness);
    }
}
