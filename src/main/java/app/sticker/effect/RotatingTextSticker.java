/*
 * Adds continuous rotation to a text sticker by running RotationAnimator on the wrapped text
 * sticker in each advanceFrame; RotatingMarker lets StickerDecorator.hasRotating find this layer.
 */
package app.sticker.effect;

import app.sticker.TextSticker;

public class RotatingTextSticker extends TextStickerDecorator implements RotatingMarker {
    public boolean changed = false;
    public RotationAnimator rotationAnimator;

    public RotatingTextSticker(TextSticker textSticker) {
        super(textSticker);

        rotationAnimator = new RotationAnimator(textSticker);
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
        return "RotatingTextSticker";
    }
}
