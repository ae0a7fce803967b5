/*
 * Prepares pictures for sending. revitionImageSize decodes at a power-of-two sample size and
 * scales the rest of the way to the limits. It then rotates the picture by a degree such as
 * readPictureDegree gives and writes a JPEG at quality 85. bmpToByteArray gives lossless PNG
 * bytes.
 */
package com.melsatia.anhui.util.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures made ready to send: shrunk and turned upright for an upload, or as bytes for a share's thumbnail.
 */
public class CcImageUtil {

    /** The picture as PNG bytes; recycle frees the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value. The bytes are fully written before the bitmap is
        // recycled.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** How far the camera turned the photo (its EXIF orientation), in degrees. */
    public static int readPictureDegree(String path) {
        try {
            // Mirrored and transposed orientations fall to the default and count as 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Writes the picture at source to target as a JPEG within maxWidth x maxHeight (read at the smallest power of two
     * scale that fits, then scaled down the rest of the way), turned by degree so that it stands upright.
     */
    public static void revitionImageSize(String source, String target, int maxWidth, int maxHeight, int degree) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size into outWidth and outHeight, without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        options.inSampleSize = 1;
        // Doubles while the next sample size would still leave a side at or above its limit. For
        // 4000x3000 with limits 1000x1000: 4000/2=2000 gives 2, 4000/4=1000 gives 4, then
        // 4000/8=500 and 3000/8=375 stop at 4, decoding about 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        // Capped at 1, so pictures already inside the limits are not enlarged. 1000x750 within
        // 1000x1000 keeps scale 1.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation comes after scaling, so the limits bound the picture before it turns. For 90 or
        // 270 the written width and height swap.
        matrix.postRotate(degree);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Makes the target's folder first so that the output stream can open the file.
        new File(target).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
    }
}
