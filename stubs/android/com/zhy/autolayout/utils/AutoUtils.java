// Stand-in for AutoLayout's AutoUtils (library not served): sizes written in the pixels of the design draft
// are scaled to the screen, widths by screen width / design width and heights by screen height / design height.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {

    /** Views already scaled, so that a second call leaves them as they are. */
    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** Scales the width and height of the view's layout params. */
    public static void autoSize(View view) {
        if (!SIZED.add(view)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (params.width > 0) {
            params.width = getPercentWidthSize(params.width);
        }
        if (params.height > 0) {
            params.height = getPercentHeightSize(params.height);
        }
        view.setLayoutParams(params);
    }

    /** Scales the size, margins, padding and text size of the view and of every view inside it. */
    public static void auto(View view) {
        autoSize(view);
        if (SCALED.add(view)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = getPercentWidthSize(margins.leftMargin);
                margins.rightMargin = getPercentWidthSize(margins.rightMargin);
                margins.topMargin = getPercentHeightSize(margins.topMargin);
                margins.bottomMargin = getPercentHeightSize(margins.bottomMargin);
                view.setLayoutParams(margins);
            }
            view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                    getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentWidthSize(Math.round(text.getTextSize())));
            }
        }
        // Walks into every child view, unlike AutoLayout's AutoUtils.auto, which scales only the
        // view it is given.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    public static int getPercentWidthSize(int value) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) value * config.getScreenWidth() / config.getDesignWidth());
    }

    public static int getPercentHeightSize(int value) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) value * config.getScreenHeight() / config.getDesignHeight());
    }
}
