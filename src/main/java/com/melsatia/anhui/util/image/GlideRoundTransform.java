package com.melsatia.anhui.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide bitmap transformation that redraws the source at its own size with rounded corners.
 * Corners are clipped by drawing a rounded rectangle filled through a BitmapShader of the source.
 * The requested output size is ignored. The cache key combines a fixed id with the radius.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * radius is static, so constructing any instance sets the radius used by every instance, both
     * when drawing and in the cache key.
     */
    private static float radius = 0f;

    private static final String ID = "com.melsatia.anhui.util.image.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public GlideRoundTransform() {
        this(5);
    }

    public GlideRoundTransform(int dp) {
        super();
        // The radius is converted from dp to pixels with the system density. For example, 5 dp at
        // density 3 gives 15 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP is safe here because the rectangle matches the source size exactly, so no edge
        // pixels get stretched.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as its four float bytes, so different radii produce different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal and share one hash, whatever radius they were built
        // with.
        return o instanceof GlideRoundTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }


}
