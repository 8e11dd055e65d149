/*
 * The three touch phases a sticker icon receives, in order: down, any moves, then up. Each call
 * gets the owning view and the raw event.
 */
package app.sticker.action;

import android.view.MotionEvent;

import com.evlalor.StickerView;

/**
 * Touch callbacks of a sticker's corner icon. StickerView hands the gesture to the icon under the
 * finger.
 */
public interface StickerButtonListener {
    void onActionDown(StickerView stickerView, MotionEvent event);
    void onActionMove(StickerView stickerView, MotionEvent event);
    void onActionUp(StickerView stickerView, MotionEvent event);
}
