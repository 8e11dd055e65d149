/*
 * Adds a horizontal-only pulsing scale to a text sticker: ScaleAnimator changes the wrapped text
 * sticker's matrix on each advanceFrame, and the axis queries return the animator's fixed flags.
 */
package app.sticker.effect;

import app.sticker.TextSticker;

public class HorizontalScalingTextSticker extends TextStickerDecorator implements ScalableSticker {
    public boolean changed = false;
    public ScaleAnimator scaleAnimator;

    public HorizontalScalingTextSticker(TextSticker textSticker) {
        super(textSticker);

        // Horizontal true and vertical false make StickerDecorator.isHorizontalScaling true for
        // this layer, and isVerticalScaling and isBothScaling false.
        scaleAnimator = new ScaleAnimator(textSticker, true, false);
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
        return "HorizontalScalingTextSticker";
    }
}
