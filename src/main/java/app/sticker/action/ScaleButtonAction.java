/*
 * Icon action that drives the current sticker's transform from the gesture. Each move event goes
 * to transformCurrentSticker; the lift reports the end of the move.
 */
package app.sticker.action;

import android.view.MotionEvent;

import com.evlalor.StickerView;

/**
 * Zooms and rotates the current sticker about its centre while the icon is dragged.
 */
public class ScaleButtonAction implements StickerButtonListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.transformCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Runs once per gesture after all moves, so listeners see the sticker's final transform.
        stickerView.notifyStickerMoveEnded(stickerView.getCurrentSticker());
    }
}
