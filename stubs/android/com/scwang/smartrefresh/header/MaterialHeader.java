// Stand-in for SmartRefreshLayout's MaterialHeader (library not served): a circular arc that grows with the
// pull and spins while refreshing, in the colours given.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] colors = {Color.DKGRAY};
    private float percent;
    private boolean running;
    private long startTime;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onAnimating(boolean running) {
        this.running = running;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (radius <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float start;
        float sweep;
        if (running) {
            long elapsed = System.currentTimeMillis() - startTime;
            // one turn a second, the next colour of the scheme on every turn
            start = (elapsed % 1000) * 360f / 1000f;
            sweep = 270f;
            paint.setColor(colors[(int) (elapsed / 1000 % colors.length)]);
            postInvalidateOnAnimation();
        } else {
            float progress = Math.min(percent, 1f);
            start = progress * 180f - 90f;
            sweep = progress * 270f;
            paint.setColor(colors[0]);
        }
        // Only the arc is drawn, with no disc or shadow behind it as the library's MaterialHeader
        // draws.
        canvas.drawArc(oval, start, sweep, false, paint);
    }
}
