/*
 * Turns an encoded image string into a drawable. The string is decoded to bytes, read as a bitmap
 * scaled from xxhdpi to the screen density, and wrapped with the context's resources. Any
 * Throwable gives null, because the drawable is assigned only as the last step.
 */
package app.alipay.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;

import codec.StringCodec;

public class DrawableDecoder {
    public static Drawable decodeDrawable(String encodedImage, Context context) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(StringCodec.decode(encodedImage));
            // Image data is treated as xxhdpi and scaled to the screen density
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            // For example, on a 320 dpi screen a 300-pixel-wide image becomes 200 pixels wide (300
            // × 320 / 480).
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable throwable) {
            // The stream is closed on both paths; a failing close is ignored and does not change
            // the result.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                    return bitmapDrawable;
                } catch (Throwable closeError) {
                    return bitmapDrawable;
                }
            }
            return bitmapDrawable;
        }
        try {
            byteArrayInputStream.close();
        } catch (Throwable throwable) {
        }
        return bitmapDrawable;
    }
}
