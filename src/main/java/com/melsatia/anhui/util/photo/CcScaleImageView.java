/*
 * An ImageView that always scales with FIT_XY. It keeps the last bitmap given to setImageBitmap so
 * that recycle can free it, and once a width is set it measures to a fixed imageWidth by
 * imageHeight, ignoring the parent's specs.
 */
package com.melsatia.anhui.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CcScaleImageView extends ImageView{

    private Bitmap currentBitmap;


    public CcScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CcScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CcScaleImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * recycle bitmap
     */
    public void recycle() {
        // The bitmap is saved before clearing, because setImageBitmap(null) also sets
        // currentBitmap to null. Clearing the view first keeps it from drawing a bitmap after it
        // has been recycled.
        Bitmap bitmap = currentBitmap;
        setImageBitmap(null);
        currentBitmap = bitmap;
        if (currentBitmap != null) {
            if (!currentBitmap.isRecycled()) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only bitmaps set through this method are tracked. Images set from drawables or resources
        // are never recycled by recycle.
        currentBitmap = bitmap;
        super.setImageBitmap(currentBitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 0 means normal measuring. Otherwise both stored values are used as they are,
        // so setImageWidth(200) alone measures as 200 by 0.
        if (imageWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setScaleType(ScaleType.FIT_XY);
            setMeasuredDimension(imageWidth, imageHeight);
        }
    }
    private int imageWidth;
    private int imageHeight;
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
