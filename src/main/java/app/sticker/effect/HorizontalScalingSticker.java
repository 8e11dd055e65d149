/*
 * Adds a horizontal-only pulsing scale to a plain sticker: ScaleAnimator changes the wrapped
 * sticker's matrix on each advanceFrame, and the ScalableSticker queries report the animator's
 * fixed flags.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class HorizontalScalingSticker extends StickerDecorator implements ScalableSticker {
    public boolean changed = false;
    public ScaleAnimator scaleAnimator;

    public HorizontalScalingSticker(Sticker sticker) {
        super(sticker);

        // Horizontal true and vertical false make StickerDecorator.isHorizontalScaling true for
        // this layer, and isVerticalScaling and isBothScaling false.
        scaleAnimator = new ScaleAnimator(sticker, true, false);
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
        return "HorizontalScalingSticker";
    }
}
