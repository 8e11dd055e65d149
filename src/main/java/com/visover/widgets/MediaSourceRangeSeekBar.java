/*
 * Keeps two fractions within 0..1, left never above right, and draws them as handles over a track
 * inside the padding. A touch picks a handle on down and moves it through moveHandle on every
 * event; moveHandle clamps through the setters and reports the clamped value. On up or cancel the
 * final value is reported and the drag is cleared. The setters clamp each side against the other,
 * so the handles can meet but never cross.
 */
package com.visover.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.video.settings.LinkedSource;

/**
 * A time range over a video source: two handles on a track, each at a fraction 0..1 of the
 * source's playback duration. Dragging a handle reports its fraction while it moves and when it
 * is released.
 */
public class MediaSourceRangeSeekBar extends View {

    public interface EventsListener {
        void onStartTrackingTouch();

        void onLeftProgressChanged(float progress);

        void onLeftTrackingStopped(float progress);

        void onRightProgressChanged(float progress);

        void onRightTrackingStopped(float progress);

        void onStopTrackingTouch();
    }

    public LinkedSource videoSource;
    /**
     * The range starts as the whole source, 0 to 1.
     */
    public float leftProgress = 0f;
    public float rightProgress = 1f;
    public EventsListener listener;
    /** The handle being dragged: 0 none, 1 left, 2 right. */
    public int dragging = 0;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaSourceRangeSeekBar(Context context) {
        this(context, null);
    }

    public MediaSourceRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFF555555);
        rangePaint.setColor(0xFF2E7D32);
        handlePaint.setColor(0xFFFFFFFF);
    }

    public void setVideoSource(LinkedSource source) {
        videoSource = source;
        invalidate();
    }

    public void setLeftProgress(float progress) {
        // Clamped to 0..rightProgress, so the left handle stops at the right one; e.g. with right
        // at 0.6, asking for 0.8 gives 0.6.
        leftProgress = Math.max(0f, Math.min(progress, rightProgress));
        invalidate();
    }

    public void setRightProgress(float progress) {
        // Clamped to leftProgress..1, the mirror of setLeftProgress.
        rightProgress = Math.min(1f, Math.max(progress, leftProgress));
        invalidate();
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public void setEventsListener(EventsListener listener) {
        this.listener = listener;
    }

    public final float toProgress(float x) {
        // Width of the usable track between the paddings.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A view not laid out yet, or padded to nothing, maps every touch to 0.
        if (width <= 0) {
            return 0f;
        }
        // E.g. left padding 20 and inner width 200: x 120 gives 0.5; touches past either end clamp
        // to 0 or 1.
        return Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed for every action, so up and cancel also move the handle to where the finger
        // lifted.
        float progress = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle follows the finger.
                float toLeft = Math.abs(progress - leftProgress);
                float toRight = Math.abs(progress - rightProgress);
                // On a tie the handles sit together: a touch at or left of them picks the left
                // handle and one to the right picks the right, except that with both at 0 the
                // right is picked, the only one able to move up.
                dragging = toLeft < toRight || (toLeft == toRight && progress <= rightProgress && rightProgress > 0) ? 1 : 2;
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                // Moving on down lets a tap jump the chosen handle to the finger at once.
                moveHandle(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final move comes before the stop callbacks, so they report the lift
                // position.
                moveHandle(progress);
                if (listener != null) {
                    if (dragging == 1) {
                        listener.onLeftTrackingStopped(leftProgress);
                    } else if (dragging == 2) {
                        listener.onRightTrackingStopped(rightProgress);
                    }
                    listener.onStopTrackingTouch();
                }
                // Cleared so that moveHandle calls outside a drag do nothing.
                dragging = 0;
                return true;
        }
        // Other actions go to View's default handling.
        return super.onTouchEvent(event);
    }

    public final void moveHandle(float progress) {
        if (dragging == 1) {
            setLeftProgress(progress);
            if (listener != null) {
                // Reports the value after clamping, not the raw touch fraction.
                listener.onLeftProgressChanged(leftProgress);
            }
        } else if (dragging == 2) {
            setRightProgress(progress);
            if (listener != null) {
                listener.onRightProgressChanged(rightProgress);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Half-height of the track: a sixth of the view height, but at least 2 px.
        float track = Math.max(2f, getHeight() / 6f);
        canvas.drawRect(left, cy - track, left + width, cy + track, trackPaint);
        // Handle positions from the fractions; e.g. left padding 20, inner width 200 and left 0.25
        // give x 70.
        float x1 = left + width * leftProgress;
        float x2 = left + width * rightProgress;
        canvas.drawRect(x1, cy - track, x2, cy + track, rangePaint);
        // Handle radius is a third of the height, so the circles stand out past the track.
        float radius = getHeight() / 3f;
        canvas.drawCircle(x1, cy, radius, handlePaint);
        canvas.drawCircle(x2, cy, radius, handlePaint);
    }
}
