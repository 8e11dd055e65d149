package com.bralatra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import app.render.Styleable;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Listener notified when the view's aspect ratio has changed.
     */
    public interface AspectRatioListener {
    }

    /**
     * Listener notified when the view's size is changed.
     */
    public interface SizeChangeListener {

        /**
         * Called when the view's size is changed.
         *
         * @param w Current width of the view.
         * @param h Current height of the view.
         */
        void onSizeChanged(int w, int h);
    }

  public float videoAspectRatio;
  public float canvasAspectRatio = 1f;

  public AspectRatioListener aspectRatioListener;
  public SizeChangeListener sizeChangeListener = null;

  public int resizeMode = 0;

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      // The TypedArray is recycled in finally, so it is returned even if reading the attribute
      // throws.
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.AspectRatioFrameLayout, 0, 0);
      try {
          this.resizeMode = a.getInt(Styleable.AspectRatioFrameLayout_resize_mode, 0);
        } finally {
        a.recycle();

      }
    }
  }

    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * Sets the aspect ratio of the video and requests a new layout when it changes.
     *
     * @param aspectRatio The aspect ratio of the video (width / height).
     */
    public void setVideoAspectRatio(float aspectRatio) {
        // A layout is requested only on a real change, which avoids redundant measure passes.
        if (this.videoAspectRatio != aspectRatio) {
            this.videoAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setCanvasAspectRatio(float aspectRatio) {
        if (this.canvasAspectRatio != aspectRatio) {
            this.canvasAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    /**
     * Returns the largest size inside wSrc x hSrc that has canvasAspectRatio. Sources within 1% of
     * that ratio keep their own size. For example, 1080x1920 with a canvas ratio of 1 becomes
     * 1080x1080. A zero height leaves the ratio infinite or NaN, so the result is 0x0.
     */
    public final Size computeAspectSize(int wSrc, int hSrc) {
        float srcAspectRatio = (float) wSrc / (float) hSrc;
        float dstAspectRatio = this.canvasAspectRatio;
        // This is a relative difference, so the 1% tolerance behaves the same for wide and tall
        // ratios.
        float diff = Math.abs((srcAspectRatio / dstAspectRatio) - 1);
        int wDst;
        int hDst;
        if (diff <= 0.01f) { // approx. the same ->  wSrc : hSrc
            wDst = wSrc;
            hDst = hSrc;
        } else {
            if (srcAspectRatio < dstAspectRatio) { // smaller aspect ratio -> fit width
                wDst = wSrc;
                hDst = (int) (wDst / dstAspectRatio);
            } else { // larger aspect ratio -> fit height
                hDst = hSrc;
                wDst = (int) (hDst * dstAspectRatio);
            }
        }
        return new Size(wDst, hDst);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the space the parent offers. The second pass forces children to
        // exactly the computed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Size measuredSize = computeAspectSize(getMeasuredWidth(), getMeasuredHeight());
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(measuredSize.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredSize.getHeight(), View.MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after the framework has recorded the new size, so the listener sees the final
        // dimensions.
        if (sizeChangeListener != null) sizeChangeListener.onSizeChanged(w, h);
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        aspectRatioListener = listener;
    }

    public void setSizeChangeListener(SizeChangeListener l) {
        sizeChangeListener = l;
    }

    /**
     * Changing the mode triggers a new layout, and setting the same value does nothing.
     */
    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }
}
