/*
 * Draws the image, then over it a translucent black band from the top covering the share not yet
 * done, with the percent text centred. Both disappear once progress reaches 100.
 */
package com.melsatia.anhui.util.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture being uploaded: until the progress reaches 100 the part still to go is darkened and the percent is shown
 * in the middle.
 */
public class ProcessImageView extends AppCompatImageView {

    private final Paint cover = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 out of 0xff makes the black about 60 percent opaque.
        cover.setColor(Color.argb(0x99, 0, 0, 0));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels converted to pixels, so the text follows the user's font size setting.
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Percent done, 0 to 100. */
    public void setProgress(int progress) {
        // The value is stored as given; invalidate redraws the view with it.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            // Band height example: at 30 percent on a 200-pixel view, 200*70/100 = 140 pixels from
            // the top are darkened.
            canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, cover);
            // ascent is negative, so subtracting ascent and descent from the height puts the
            // glyphs' vertical middle at the view's middle.
            canvas.drawText(progress + "%", getWidth() / 2f, (getHeight() - text.ascent() - text.descent()) / 2f, text);
        }
    }
}
