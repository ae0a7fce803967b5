package com.melsatia.anhui.util.photo;

import android.view.MotionEvent;

/**
 * Gesture source that a view feeds its touch events into, and that reports whether a pinch scale
 * is in progress.
 */
public interface GestureDetector {

    /**
     * 是否在缩放
     * 
     * @return true:在缩放状态,false:非缩放
     */
    boolean isScaling();

    /**
     * 绑定自己的触摸事件到外部
     * 
     * @param event
     * @return
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * 设置滑动手势监听器
     * 
     * @param listener {@link OnGestureListener}
     */
    void setOnGestureListener(OnGestureListener listener);

}
