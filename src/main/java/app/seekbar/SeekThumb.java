/*
 * Draws one trim thumb and moves it with touches, using position fields inherited from
 * SeekGraphic. scoreEvent rates a touch by its distance from the thumb's centre; handleEvent
 * starts a drag on action 1, moves on action 4 and ends on actions 2 or 3, clamping each position
 * and updating the ratio and current value through the base class.
 */
package app.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import alvovan.res.DrawableIds;
import alvovan.res.SeekGraphic;
import alvovan.res.SeekSizes;
import alvovan.res.TouchEvent;
import app.media.model2.FloatSize;

/**
 * A trim thumb: a square of half the handle size that is dragged along its track between its
 * left and right edges (the other thumb's position) and reports the drag to its listener.
 */
public class SeekThumb extends SeekGraphic {

    public enum Side { MIN, MAX }

    public final Side side;
    public boolean pressed = false;
    public float dragOffset = 0f;
    public Drawable normal;
    public Drawable pressedDrawable;

    public SeekThumb(Context context, FloatSize canvasSize, Side side) {
        super(context, canvasSize);
        this.side = side;
        dimensions.width = SeekSizes.handleSize / 2f;
        dimensions.height = SeekSizes.handleSize / 2f;
        normal = ContextCompat.getDrawable(context, DrawableIds.seek_thumb_normal);
        pressedDrawable = ContextCompat.getDrawable(context, DrawableIds.seek_thumb_pressed);
    }

    /** A down on the thumb scores higher the nearer it is to the thumb's centre. */
    @Override
    public float scoreEvent(TouchEvent e) {
        if (e.action != 1 || !hitTestCurrent(e.touchX, e.touchY, 0.2f)) {
            return -1f;
        }
        // Ranges over (0, 1]: with posX 100 and width 20 the centre is 110, so a touch at 110
        // scores 1 and one at 113 scores 0.25.
        return 1f / (1f + Math.abs(e.touchX - (globalPoint.posX + dimensions.width / 2f)));
    }

    @Override
    public void handleEvent(TouchEvent e) {
        switch (e.action) {
            case 1:
                if (hitTestCurrent(e.touchX, e.touchY, 0.2f)) {
                    pressed = true;
                    // The offset keeps the grab point under the finger: thumb at 100 touched at
                    // 112 gives 12, so a later touch at 150 places it at 138.
                    dragOffset = e.touchX - globalPoint.posX;
                    if (listener != null) {
                        listener.onStart(globalPoint.posX, getRatio());
                    }
                    e.consume();
                }
                break;
            case 4:
                if (pressed) {
                    // updateRatio gets true during the move and false on release below.
                    globalPoint.posX = clamp(e.touchX - dragOffset);
                    updateRatio(true);
                    updateCurrent();
                    e.consume();
                }
                break;
            case 2:
            case 3:
                if (pressed) {
                    // Release also repositions, so the final touch point is applied even when no
                    // move event came.
                    pressed = false;
                    globalPoint.posX = clamp(e.touchX - dragOffset);
                    updateRatio(false);
                    updateCurrent();
                    e.consume();
                }
                break;
            default:
                break;
        }
    }

    /** Within the track (ratio 0..1) and between the thumb's edges. */
    public float clamp(float x) {
        float low = Math.max(originPoint.posX, leftEdge.posX);
        float high = Math.min(limitPoint.posX, rightEdge.posX);
        // With origin 0, leftEdge 40, limit 500 and rightEdge 300, 20 clamps to 40 and 350 to 300;
        // if low exceeds high the result is low.
        return Math.max(low, Math.min(high, x));
    }

    @Override
    public void draw(Canvas c) {
        // The pressed image also shows while the base class reports the thumb active.
        Drawable d = (pressed || isActive()) ? pressedDrawable : normal;
        d.setBounds(Math.round(globalPoint.posX), Math.round(globalPoint.posY),
                Math.round(globalPoint.posX + dimensions.width), Math.round(globalPoint.posY + dimensions.height));
        d.draw(c);
    }
}
