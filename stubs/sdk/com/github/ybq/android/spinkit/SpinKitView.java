// Stand-in for SpinKit's com.github.ybq.android.spinkit.SpinKitView (SpinKit is not served by any
// registry): an indeterminate ProgressBar whose spinner is a rotating arc in the theme's accent
// colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFFFFFFFF);
        a.recycle();
        setIndeterminate(true);
        // ProgressBar animates the level of a plain indeterminate drawable from 0 to 10000.
        setIndeterminateDrawable(new ArcDrawable(color, getResources().getDisplayMetrics().density));
    }

    /** A three-quarter circle turned by its level (0..10000 = one full turn). */
    private static final class ArcDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int size;

        ArcDrawable(int color, float density) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3 * density);
            size = Math.round(40 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float inset = paint.getStrokeWidth() / 2;
            float side = Math.min(bounds.width(), bounds.height());
            oval.set(bounds.exactCenterX() - side / 2 + inset, bounds.exactCenterY() - side / 2 + inset,
                    bounds.exactCenterX() + side / 2 - inset, bounds.exactCenterY() + side / 2 - inset);
            canvas.drawArc(oval, 360f * getLevel() / 10000f - 90f, 270f, false, paint);
        }

        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
