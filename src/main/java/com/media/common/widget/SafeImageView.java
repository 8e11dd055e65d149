/*
 * Draws an image view that skips a frame whose bitmap drawable holds a null or recycled bitmap,
 * and can darken its drawable while pressed. setPressed applies or clears a color filter on the
 * current drawable only when dimOnPress is set, so the tint follows the pressed state the
 * framework reports.
 */
package com.media.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SafeImageView extends AppCompatImageView {
    /**
     * When true, setPressed tints the drawable while pressed; off by default and settable directly
     * or through setDimOnPress.
     */
    public boolean dimOnPress = false;
    public SafeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDimOnPress(boolean dimOnPress) {
        this.dimOnPress = dimOnPress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Only bitmap drawables are checked; any other drawable, or no drawable, goes straight to
        // the normal draw.
        if (drawable != null
                && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Drawing a recycled bitmap would throw, so skip the frame
            if (bitmap == null
                    || bitmap.isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // The pressed state has already reached the superclass above, so returning early only
        // skips the tint.
        if (!dimOnPress) {
            return;
        }

        if (getDrawable() == null) {
            return;
        }

        if (pressed) {
            getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
            invalidate();
        }
        else {
            // Clearing removes whatever color filter the drawable has, not only the one set on
            // press.
            getDrawable().clearColorFilter();
            invalidate();
        }
    }
}
