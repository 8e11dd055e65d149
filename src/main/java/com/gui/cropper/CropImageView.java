/*
 * Keeps the crop window in bitmap pixels and converts to view pixels only to draw and to read
 * drags, using the FIT_CENTER scale and centring of the child ImageView. Setting the bitmap, the
 * fixed-ratio flag or the ratio resets the window to a centred one. Touch moves only translate the
 * window, clamped to the bitmap, and never resize it. getCroppedImage reads the window back as a
 * rectangle of the bitmap.
 */
package com.gui.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap under a crop window that the user drags about; getCroppedImage cuts the window
 * out of the bitmap. With a fixed aspect ratio the window is the largest one of that ratio that
 * fits the bitmap, otherwise the whole bitmap. OVAL only draws the window as an oval: the crop is
 * the window's rectangle.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape { RECTANGLE, OVAL }

    private final ImageView imageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The crop window, in bitmap pixels. */
    private final RectF window = new RectF();
    /**
     * Last touch position in view pixels, so each move applies only the change since the previous
     * event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        resetWindow();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    /** Sets the ratio and fixes it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Both ratio terms must be above 0 for the ratio to apply; otherwise resetWindow falls
        // back to the whole bitmap.
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
        resetWindow();
    }

    /** The part of the bitmap under the window, or null while there is no bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int left = Math.round(window.left);
        int top = Math.round(window.top);
        // Rounding can push the window a pixel past the bitmap edge, so width and height are cut
        // to what remains from left and top, and kept at least 1. E.g. a 1000-wide bitmap with
        // left 600.4 and width 400 gives left 600 and width 400.
        int width = Math.max(1, Math.min(Math.round(window.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(window.height()), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            // Cross-multiplying compares width/height with the ratio without dividing. E.g.
            // 1200x800 at 1:1: 1200 > 800, so width becomes 800 and the window starts at x = 200.
            if (width * aspectRatioY > height * aspectRatioX) {
                width = height * aspectRatioX / aspectRatioY;
            } else {
                height = width * aspectRatioY / aspectRatioX;
            }
        }
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    /** Bitmap pixels per view pixel, as FIT_CENTER shows the bitmap. */
    private float scale() {
        // The smaller of the two view-to-bitmap ratios, that is, view pixels per bitmap pixel;
        // dividing by it turns a drag in view pixels into bitmap pixels. E.g. a 600x600 view with
        // a 1200x800 bitmap gives 0.5, so a 10 px drag moves the window 20 bitmap pixels.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap or before layout there is nothing to scale against, so touches are turned
        // down.
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        // A down only records its position below; moves shift the window.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = scale();
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // Clamps so the window stays on the bitmap: dx lies between -window.left and the room
            // right of window.right.
            dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
            dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the frame lies over the image.
        super.dispatchDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = scale();
        // Centring offsets that FIT_CENTER leaves on the looser axis; the window is mapped through
        // scale and these offsets onto the screen.
        float offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        float offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        RectF frame = new RectF(offsetX + window.left * scale, offsetY + window.top * scale,
                offsetX + window.right * scale, offsetY + window.bottom * scale);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
