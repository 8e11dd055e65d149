/*
 * Decorator that animates a text sticker's vertical scale through a ScaleAnimator. advanceFrame
 * runs the animator each frame and records whether it changed anything, for hasFrameChanged.
 */
package app.sticker.effect;

import app.sticker.TextSticker;

/**
 * Text variant of the y-only scaling.
 */
public class VerticalScalingTextSticker extends TextStickerDecorator implements ScalableSticker {
    /**
     * False until the first advanceFrame has run.
     */
    public boolean changed = false;
    public ScaleAnimator scaleAnimator;

    public VerticalScalingTextSticker(TextSticker textSticker) {
        super(textSticker);

        // Only the second flag is set, so isHorizontal reports false and isVertical true, as the
        // animator returns them.
        scaleAnimator = new ScaleAnimator(textSticker, false, true);
    }

    @Override
    public boolean hasFrameChanged() {
        return changed;
    }

    @Override
    public void advanceFrame(long currentTimeMillis) {
        // hasFrameChanged reports only what the last call here changed.
        changed = scaleAnimator.updateScale(currentTimeMillis);
    }

    @Override
    public boolean isVertical() {
        return scaleAnimator.isVertical();
    }

    @Override
    public boolean isHorizontal() {
        return scaleAnimator.isHorizontal();
    }

    @Override
    public String getTypeName() {
        // This string is the saved key; renaming the class must leave it unchanged.
        return "VerticalScalingTextSticker";
    }
}
