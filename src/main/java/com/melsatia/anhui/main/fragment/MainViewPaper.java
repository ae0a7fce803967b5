/*
 * A ViewPager whose one-argument setCurrentItem always jumps straight to the page instead of
 * smooth-scrolling to it.
 */
package com.melsatia.anhui.main.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MainViewPaper extends ViewPager {

    public MainViewPaper(Context context) {
        super(context);
    }

    public MainViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 切换页面时不使用滑动动画
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
