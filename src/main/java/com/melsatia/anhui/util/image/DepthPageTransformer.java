package com.melsatia.anhui.util.image;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades out a page moving to the right, slides it back against the scroll, and shrinks it toward
 * MIN_SCALE, while a page moving left stays unchanged.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) {
            view.setAlpha(0);

        } else if (position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {
            view.setAlpha(1 - position);

            // This offsets the pager's own scroll so the page stays in place while the next one
            // covers it.
            view.setTranslationX(pageWidth * -position);

            // At position 0.5 the result is 0.75 + 0.25 × 0.5 = 0.875, and the alpha is 0.5.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            view.setAlpha(0);
        }
    }
}
