/*
 * Keeps two rectangles in view coordinates: bounds, where the video is drawn, and crop, the
 * selection, which touch handling keeps inside bounds. setBitmapRect must come first, since every
 * other step reads bounds. The aspect-ratio setters take effect only at the next
 * setFixedAspectRatio(true) or setBitmapRect. onTouchEvent chooses on ACTION_DOWN between resizing
 * from a corner and moving the whole rectangle, then applies each ACTION_MOVE; onDraw dims what
 * lies outside crop.
 */
package com.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop rectangle drawn over the video frame. A corner drags to resize, the inside drags to move;
 * with a fixed aspect ratio the rectangle keeps aspectRatioX:aspectRatioY. getCropRect gives the
 * rectangle in the video's pixels.
 */
public class VideoCropOverlayView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF bounds = new RectF();
    private final RectF crop = new RectF();
    /**
     * Half the side of the square around each corner that grabs it, 24 dp converted to pixels.
     */
    private final float touchSlop;
    /**
     * Smallest width or height a corner drag may leave, 32 dp in pixels.
     */
    private final float minSize;
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /**
     * Index of the corner being dragged, numbered as cornerAt returns them; -1 means a move or no
     * gesture.
     */
    private int dragCorner = -1;
    /**
     * Position of the previous touch event, so each move applies only the change since then.
     */
    private float lastX;
    private float lastY;

    public VideoCropOverlayView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 32 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        // Translucent black for the dimmed area outside the crop.
        dimPaint.setColor(0x99000000);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (fixed) {
            fitAspectRatio();
        }
        invalidate();
    }

    public void setAspectRatioX(int x) {
        // Clamped to at least 1 so the ratio divisions in fitAspectRatio and resizeCorner never
        // divide by zero; the rectangle is not refitted here.
        aspectRatioX = Math.max(1, x);
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = Math.max(1, y);
    }

    /** The area the video takes in this view; the crop starts as all of it. */
    public void setBitmapRect(Rect rect) {
        bounds.set(rect);
        crop.set(bounds);
        if (fixedAspectRatio) {
            fitAspectRatio();
        }
    }

    /** The largest centred rectangle of the current aspect ratio inside the bounds. */
    private void fitAspectRatio() {
        // Before setBitmapRect there are no bounds to fit into, so the crop is left as it is.
        if (bounds.isEmpty()) {
            return;
        }
        // E.g. bounds 1000x500 at 16:9: w = 1000 gives h = 562.5, which is too tall, so h = 500
        // and w = 888.9, centred with 55.6 px spare on each side.
        float ratio = (float) aspectRatioX / aspectRatioY;
        float w = bounds.width();
        float h = w / ratio;
        if (h > bounds.height()) {
            h = bounds.height();
            w = h * ratio;
        }
        crop.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
    }

    /** The crop in video pixels, for a frame that shows the whole video. */
    public Rect getCropRect(int videoWidth, int videoHeight, View frame) {
        // Scale from view pixels to video pixels, taken from the frame's size rather than from
        // bounds; a frame not yet laid out falls back to 1. E.g. a 1920-wide video in a 960-wide
        // frame gives sx = 2, so a crop edge 100 px right of bounds.left maps to x = 200.
        float sx = frame.getWidth() > 0 ? (float) videoWidth / frame.getWidth() : 1f;
        float sy = frame.getHeight() > 0 ? (float) videoHeight / frame.getHeight() : 1f;
        Rect r = new Rect(Math.round((crop.left - bounds.left) * sx), Math.round((crop.top - bounds.top) * sy),
                Math.round((crop.right - bounds.left) * sx), Math.round((crop.bottom - bounds.top) * sy));
        // Cuts the result to the video so rounding cannot reach past its edges.
        r.intersect(0, 0, videoWidth, videoHeight);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four strips surround the crop. The top and bottom strips span the full width, while the
        // left and right strips cover only the crop's height, so no area is dimmed twice.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, crop.top, dimPaint);
        canvas.drawRect(bounds.left, crop.bottom, bounds.right, bounds.bottom, dimPaint);
        canvas.drawRect(bounds.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, bounds.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                // Returning false for a touch outside both the corners and the crop turns down the
                // whole gesture, so no moves follow for it.
                if (dragCorner < 0 && !crop.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resizeCorner(x, y);
                } else {
                    // The move is clamped so the crop stops at the bounds: dx lies between
                    // bounds.left - crop.left (zero or less) and bounds.right - crop.right (zero
                    // or more). E.g. with 10 px free left of the crop, a drag of -25 moves only
                    // -10.
                    float dx = Math.max(bounds.left - crop.left, Math.min(bounds.right - crop.right, x - lastX));
                    float dy = Math.max(bounds.top - crop.top, Math.min(bounds.bottom - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the corner drag, so the next down chooses
                // afresh.
                dragCorner = -1;
                break;
        }
        // Stored after every handled event, the down included, so the first move is measured from
        // where the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        // Corners are tested in this order, so where touch squares overlap on a small crop, the
        // lower index wins.
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void resizeCorner(float x, float y) {
        // The finger is clamped into bounds first, so the free size cannot pass the bounds.
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        boolean left = dragCorner == 0 || dragCorner == 3;
        boolean top = dragCorner == 0 || dragCorner == 1;
        // The corner opposite the dragged one stays fixed, and the rectangle is rebuilt from it.
        float anchorX = left ? crop.right : crop.left;
        float anchorY = top ? crop.bottom : crop.top;
        float w = Math.max(minSize, Math.abs(x - anchorX));
        float h = Math.max(minSize, Math.abs(y - anchorY));
        if (fixedAspectRatio) {
            // Height follows width at the fixed ratio, then is capped by the room from the anchor
            // to the bounds edge on the dragged side, and width is narrowed to match. E.g. at 16:9
            // with w = 320, h = 180; if only 90 px are free, h = 90 and w = 160.
            h = w * aspectRatioY / aspectRatioX;
            float maxH = top ? anchorY - bounds.top : bounds.bottom - anchorY;
            if (h > maxH) {
                h = maxH;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        // left and top decide whether the rectangle extends from the anchor towards smaller or
        // larger coordinates.
        crop.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
