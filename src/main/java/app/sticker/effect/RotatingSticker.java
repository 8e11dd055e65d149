/*
 * Adds continuous rotation to a plain sticker by running RotationAnimator on the wrapped sticker
 * in each advanceFrame; RotatingMarker lets StickerDecorator.hasRotating find this layer.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class RotatingSticker extends StickerDecorator implements RotatingMarker {
    public boolean changed = false;
    public RotationAnimator rotationAnimator;

    public RotatingSticker(Sticker sticker) {
        super(sticker);

        rotationAnimator = new RotationAnimator(sticker);
    }

    @Override
    public boolean hasFrameChanged() {
        return changed;
    }

    @Override
    public void advanceFrame(long currentTimeMillis) {
        // Keeps the combined flag for the next hasFrameChanged call.
        changed = rotationAnimator.updateRotation(currentTimeMillis);
    }

    @Override
    public String getTypeName() {
        return "RotatingSticker";
    }
}
