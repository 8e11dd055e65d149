/*
 * Draws a horizontal ruler of ticks centred on the current value and turns sideways drags into
 * whole-step value changes. onTouchEvent converts finger travel into steps of tickSpacing and
 * feeds them through setCurrentDegrees, which clamps into minDegrees..maxDegrees and redraws.
 * onDraw reads the same currentDegrees and spacing, so the drawn ruler matches the value the drag
 * produced. The listener hears start on down, each real change on move, and end on up or cancel.
 */
package com.telvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler dial for an angle: dragging it sideways turns the value, one degree per tick, within
 * its range. The current value stands at the centre mark and is written above it.
 */
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScrollEnd();

        void onScroll(int degrees);
    }

    /**
     * Ticks drawn on each side of the centre mark; it also divides the width in tickSpacing, so
     * the full width holds 2 * 30 steps.
     */
    public static final int TICKS_PER_SIDE = 30;

    public int minDegrees = -45;
    public int maxDegrees = 45;
    /**
     * Kept inside minDegrees..maxDegrees by setCurrentDegrees; it starts at 0, which lies inside
     * the default range.
     */
    public int currentDegrees;
    public float lastX;
    public ScrollingListener scrollingListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // Re-clamps the current value into the new range, e.g. a value of 40 becomes 30 after
        // setDegreeRange(-30, 30).
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public int getCurrentDegrees() {
        return currentDegrees;
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    /**
     * Pixels per one-degree step: the width split into 60 ticks, floored at 1 so a zero-width view
     * never divides by zero; e.g. width 600 gives 10.
     */
    public final float tickSpacing() {
        return Math.max(1f, getWidth() / (2f * TICKS_PER_SIDE));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left (lastX greater than x) gives positive steps and turns the
                // value up; the cast truncates toward zero, so travel under one tick waits for
                // later moves. E.g. lastX 100, x 75, spacing 10: 2.5 becomes 2 steps.
                int steps = (int) ((lastX - event.getX()) / tickSpacing());
                if (steps != 0) {
                    // Only the whole ticks used are taken off lastX, so the leftover 5 px in the
                    // example carries into the next move instead of being lost.
                    lastX -= steps * tickSpacing();
                    int before = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    // At a range end the clamp leaves the value unchanged, and then no onScroll is
                    // sent.
                    if (scrollingListener != null && currentDegrees != before) {
                        scrollingListener.onScroll(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
        }
        // Other actions, such as a second pointer going down, are not consumed.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float bottom = getHeight();
        float spacing = tickSpacing();
        paint.setStrokeWidth(2);
        // Tick i stands for value currentDegrees + i, drawn i spacings from the centre, so the
        // ruler slides under a fixed centre mark as the value changes.
        for (int i = -TICKS_PER_SIDE; i <= TICKS_PER_SIDE; i++) {
            int degrees = currentDegrees + i;
            // Values outside the range are skipped, leaving a gap that shows where the dial ends.
            if (degrees < minDegrees || degrees > maxDegrees) {
                continue;
            }
            float x = centerX + i * spacing;
            // Multiples of 15 get half-height ticks and the rest quarter-height; Java's % keeps
            // the sign, so -30 % 15 is 0 and negative multiples count too.
            float length = degrees % 15 == 0 ? bottom / 2f : bottom / 4f;
            canvas.drawLine(x, bottom - length, x, bottom, paint);
        }
        // A baseline at the text size puts the label at the top, above ticks that grow up from the
        // bottom edge.
        canvas.drawText(currentDegrees + "\u00B0", centerX, paint.getTextSize(), paint);
    }
}
