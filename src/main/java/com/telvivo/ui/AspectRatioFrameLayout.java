/*
 * Measures normally first, then shrinks one side to match the ratio and measures again with exact
 * sizes.
 */
package com.telvivo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that takes the largest size of the given width:height ratio that fits its space.
 * A ratio that is not positive (the free ratio) fills the space.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Starts at -1 so the view fills its space until a ratio is set. setAspectRatio requests a new
     * layout only when the value actually changes.
     */
    public float aspectRatio = -1f;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A free ratio or a zero-sized side keeps the first measurement. This also avoids dividing
        // by a zero height.
        if (aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        // With 1000x800 of space and ratio 1.0, 1.25 > 1, so the width becomes 800. With ratio 2.0
        // the height becomes 500. The second measure uses EXACTLY specs, so the children measure
        // against the reduced size.
        if ((float) width / height > aspectRatio) {
            width = Math.round(height * aspectRatio);
        } else {
            height = Math.round(width / aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
