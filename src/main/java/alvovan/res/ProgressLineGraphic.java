/*
 * Draws a horizontal progress track and lets a press and drag on it set a percentage. Progress is
 * kept as 0 to 100 over the span from leftEdge plus trackOffsetLeft to rightEdge plus
 * trackOffsetRight. updateProgress turns a touch x into that percentage, and draw turns it back
 * into the width of the filled bar. A press (action 1) inside the hit box sets the pressed flag.
 * While pressed, moves (action 4) report onSeekChanged, and actions 2 or 3 report onSeekFinished
 * and clear the flag. Each report passes 0 as x and progress divided by 100 as the ratio.
 */
package alvovan.res;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

import app.media.model2.FloatSize;
import app.util.AppLog;

public class ProgressLineGraphic extends SeekGraphic {

    /**
     * Pixel adjustments added to leftEdge.posX and rightEdge.posX to get the ends of the active
     * track; a negative right offset pulls the right end inward.
     */
    private float trackOffsetLeft = 0.0f;
    private float trackOffsetRight = 0.0f;

    /**
     * Percentage from 0 to 100 as produced by updateProgress; setProgress writes it without
     * clamping.
     */
    private float progress = 0.0f;
    /**
     * Set only by an action 1 inside the hit box, so moves and releases that did not start on the
     * track are ignored.
     */
    private boolean pressed = false;
    private boolean hideRange = false;

    private Drawable progressBackground;
    private ShapeDrawable rangeBackground;

    private Drawable progressDrawable;
    private int rangeColor;

    public ProgressLineGraphic(final Context con, final FloatSize sz) {
        super(con, sz);

        progressBackground = null;
        rangeBackground = null;
        progressDrawable = null;

        progressBackground = con.getResources().getDrawable(DrawableIds.seek_bar_progress_background);
        rangeBackground = new ShapeDrawable(new RectShape());
        progressDrawable  = con.getResources().getDrawable(DrawableIds.seek_bar_progress_loading);
        ShapeDrawable posIndicator = new ShapeDrawable(new OvalShape());
        rangeColor = con.getResources().getColor(ColorResources.alvovan_seekbar_progress_range_background);
    }

    public void setTrackOffset(float left, float right) {
        trackOffsetLeft = left;
        trackOffsetRight = right;
    }

    public void setHideRange(boolean h) {
        hideRange = h;
    }

    /**
     * Maps a touch x to a percentage, clamping to 0 and 100 at the ends. Example: leftEdge 100
     * with offset 20 gives left 120, and rightEdge 500 with offset -20 gives right 480, so x 300
     * yields (180 / 360) * 100 = 50. The division runs only when left < val < right, which needs
     * right to exceed left, so the width it divides by is always positive.
     */
    private void updateProgress(float val) {
        float left = leftEdge.posX + trackOffsetLeft;
        float right = rightEdge.posX + trackOffsetRight;
        if (val <= left) {
            progress = 0.0f;
        } else if (val >= right) {
            progress = 100.0f;
        } else {
            progress = ((val - left) / (right - left))*100.0f;
        }
    }

    @Override
    public float scoreEvent(TouchEvent e) {
        // Declines any action other than 1 with -1 and logs the action for debugging.
        if (e.action != 1) {
            AppLog.debug("ProgressLineDrawing, SCORE WRONG EVENT : " + e.action);
            return -1.0f;
        }
        if ((e.action == 1) && (!hitTest(e.touchX, e.touchY, 0.0f, 0.25f)))
            return -1.0f;

        // A small positive score claims the press; -1 above means the event is not wanted.
        return 0.001f;
    }

    @Override
    public void draw(Canvas c) {
        // The background fills the whole box from originPoint to limitPoint.
        progressBackground.setBounds(Math.round(originPoint.posX), Math.round(originPoint.posY), Math.round(limitPoint.posX), Math.round(limitPoint.posY));
        progressBackground.draw(c);

        // Half the difference between track height and padding insets the bars vertically. With
        // the SeekSizes values, which set both equal, this is 0 and the bars use the full box
        // height.
        float tY = (SeekSizes.trackHeight - SeekSizes.trackPadding)/2.0f;
        float yTop = originPoint.posY + tY;
        float yBottom = limitPoint.posY - tY;

        // draw range unless hidden
        if (!hideRange) {
            rangeBackground.setBounds(Math.round(leftEdge.posX + trackOffsetLeft + trackOffsetLeft * 0.75f),
                    Math.round(yTop),
                    Math.round(rightEdge.posX + trackOffsetRight / 4.0f),
                    Math.round(yBottom)
            );
            // Paint is set again on every draw: the range colour at alpha 220 of 255.
            rangeBackground.getPaint().setColor(rangeColor);
            rangeBackground.getPaint().setAntiAlias(true);
            rangeBackground.getPaint().setDither(true);
            rangeBackground.getPaint().setAlpha(220);
            rangeBackground.draw(c);
        }


        // The filled bar starts at the same left end updateProgress uses, so a touch maps back to
        // the same pixel. Example: left 120, range 360 and progress 25 give a right edge of 120 +
        // 90 = 210.
        float leftProgress = leftEdge.posX + trackOffsetLeft;
        float range = (rightEdge.posX + trackOffsetRight) - leftProgress;
        float right = leftProgress + (range * (progress/100.0f));
        progressDrawable.setBounds(Math.round(leftProgress),
                Math.round(yTop),
                Math.round(right),
                Math.round(yBottom));
        progressDrawable.draw(c);


    }

    @Override
    public void handleEvent(TouchEvent e) {
        switch (e.action) {
            case 1:
                // detect single click
                if ((hitTest(e.touchX, e.touchY, 0.0f, 0.25f))) {
                    // Consuming the press marks the event as handled by this graphic.
                    pressed = true;
                    e.consume();
                }
                break;
            case 2:
            case 3:
                if (pressed) {
                    // The release position sets the final value before listeners hear it.
                    updateProgress(e.touchX);
                    if (listener != null) {
                        listener.onSeekFinished(0.0f, progress/100.0f);
                    }
                    e.consume();
                }
                // Cleared on every action 2 or 3, pressed or not, so the next drag needs a fresh
                // press.
                pressed = false;
                break;
            case 4:
                if (pressed) {
                    // While pressed, each move updates progress and reports it as a 0 to 1 ratio.
                    updateProgress(e.touchX);
                    if (listener != null) {
                        listener.onSeekChanged(0.0f, progress/100.0f);
                    }
                    e.consume();
                }
                break;
            default: break;
        }
    }

    /**
     * Takes a percentage from 0 to 100, not a ratio; it is stored as given and shows on the next
     * draw.
     */
    public void setProgress(float p) {
        this.progress = p;
    }
}
