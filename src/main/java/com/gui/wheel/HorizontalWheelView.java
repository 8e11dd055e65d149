/*
 * Turns horizontal drags into steps for a listener and moves tick marks with the finger. A down
 * resets the running total and reports state 1. Each move reports its own step and adds it to the
 * total, and up or cancel reports state 0 and then the total. tickOffset only accumulates drags,
 * and onDraw uses it to shift the ticks.
 */
package com.gui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A fine-tune wheel: ticks that follow a horizontal drag. A drag reports its steps, one unit per
 * tenth of the wheel's width (a drag to the right is negative), with state 1 while dragging and 0
 * when released.
 */
public class HorizontalWheelView extends View {

    public interface Listener {
        void onScroll(double delta);
        void onStateChanged(int state);
        void onScrollFinished(double delta);
    }

    public Listener listener = null;
    public float lastX;
    /**
     * Sum of the steps of the current drag, reset on each down.
     */
    public double total;
    public float tickOffset = 0f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalWheelView(Context context) {
        this(context, null);
    }

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2f);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                total = 0;
                // Stops a parent, such as a scroller around the wheel, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStateChanged(1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                tickOffset += dx;
                // E.g. on a 500 px wide wheel, a 50 px drag to the right gives -1.0; max(1, width)
                // avoids dividing by zero before layout.
                double delta = -dx * 10.0 / Math.max(1, getWidth());
                total += delta;
                if (listener != null) {
                    listener.onScroll(delta);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStateChanged(0);
                    listener.onScrollFinished(total);
                }
                return true;
            default:
                // Other actions, such as a second finger, are not handled.
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / 10f;
        if (step <= 0) {
            return;
        }
        // Java's remainder keeps the sign of tickOffset, so a negative result is moved up by one
        // step. E.g. with step 50 and offset -70, -20 becomes 30, the x of the first tick.
        float start = tickOffset % step;
        for (float x = start < 0 ? start + step : start; x < getWidth(); x += step) {
            canvas.drawLine(x, getHeight() * 0.2f, x, getHeight() * 0.8f, paint);
        }
    }
}
