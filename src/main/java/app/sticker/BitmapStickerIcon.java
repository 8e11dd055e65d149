/*
 * A drawable sticker used as a control icon. It is drawn as a filled circle at (x, y) with the
 * drawable on top, and it forwards touch events to a listener that may be absent. position stores
 * a slot index that the icon itself never reads.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.evlalor.StickerView;
import app.sticker.action.StickerButtonListener;

public class BitmapStickerIcon extends DrawableSticker implements StickerButtonListener {
    /**
     * Center of the icon circle, set by the caller; it is separate from the sticker matrix that
     * places the drawable.
     */
    public float x;

    public float y;

    public StickerButtonListener iconListener;

    public float iconExtraRadius = 30f;

    public int position = 0;

    public BitmapStickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /**
     * The circle is drawn at (x, y) with the caller's paint even when the drawable part is skipped
     * because the sticker is not visible.
     */
    public void draw(Canvas canvas, Paint paint) {
        // draw icon circle
        canvas.drawCircle(x, y, iconExtraRadius, paint);
        // draw icon
        super.draw(canvas);
    }

    public float getIconRadius() {
        return iconExtraRadius;
    }

    public int getPosition() {
        return position;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // With no listener set, the event is dropped.
        if (iconListener != null) {
            iconListener.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconListener != null) {
            iconListener.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconListener != null) {
            iconListener.onActionUp(stickerView, event);
        }
    }

    public void onSizeChanged(float scale) {
        // nothing to do
    }

    public void setIconEvent(StickerButtonListener iconListener) {
        this.iconListener = iconListener;
    }

    public void setR(float iconExtraRadius) {
        this.iconExtraRadius = iconExtraRadius;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String getPersistName() {
        return "BitmapStickerIcon";
    }
}
