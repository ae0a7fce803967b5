/*
 * Clips drawing to a centred circle whose radius is half the view's shorter side. A 200x100 view
 * shows a circle of radius 50 in its middle.
 */
package com.melsatia.anhui.util.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round picture (a user's head): the image is cut to the largest circle that the view holds.
 */
public class CcCircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CcCircleImageView(Context context) {
        super(context);
    }

    public CcCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so that a changed size is followed; reset reuses the one Path
        // object.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from reaching anything drawn later on this canvas.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
