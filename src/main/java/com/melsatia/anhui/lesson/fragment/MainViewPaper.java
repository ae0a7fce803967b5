/*
 * A ViewPager whose single-argument setCurrentItem always switches pages with no scroll animation,
 * used for the bottom-bar tab jumps in the lesson screen.
 */
package com.melsatia.anhui.lesson.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager
 */
public class MainViewPaper extends ViewPager {

    public MainViewPaper(Context context) {
        super(context);
    }

    public MainViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // switch pages without the scroll animation
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
