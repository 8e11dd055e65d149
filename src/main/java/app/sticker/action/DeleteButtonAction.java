/*
 * Icon action that deletes the current sticker. Down and move are ignored, so the removal runs
 * only once per gesture, on lift.
 */
package app.sticker.action;

import android.view.MotionEvent;

import com.evlalor.StickerView;

/**
 * Removes the current sticker from the list when the finger lifts from the icon.
 */
public class DeleteButtonAction implements StickerButtonListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Removes currentSticker from the view's sticker list.
        stickerView.removeCurrentSticker();
    }
}
