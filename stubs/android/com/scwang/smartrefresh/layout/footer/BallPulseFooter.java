// Stand-in for SmartRefreshLayout's BallPulseFooter (library not served): three balls in the normal colour,
// pulsing one after another in the animating colour while more is loaded.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.GRAY;
    private int animatingColor = Color.DKGRAY;
    private boolean running;
    private long startTime;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets both the normal and the animating colour. */
    public BallPulseFooter setIndicatorColor(int color) {
        normalColor = color;
        animatingColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
    }

    @Override
    public void onAnimating(boolean running) {
        this.running = running;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 12f, getHeight() / 6f);
        if (radius <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        paint.setColor(running ? animatingColor : normalColor);
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (running) {
                // each ball swells and shrinks over 750 ms, the next one 120 ms later
                double phase = ((elapsed - i * 120L + 750L) % 750L) / 750.0;
                scale = 0.6f + 0.4f * (float) Math.abs(Math.cos(Math.PI * phase));
            }
            canvas.drawCircle(getWidth() / 2f + (i - 1) * radius * 3f, centerY, radius * scale, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
