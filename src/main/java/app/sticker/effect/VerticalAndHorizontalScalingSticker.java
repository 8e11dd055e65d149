/*
 * Decorator that animates the wrapped sticker's scale on both axes through a ScaleAnimator. Each
 * frame, advanceFrame runs the animator and stores whether it changed anything, and
 * hasFrameChanged then returns that flag.
 */
package app.sticker.effect;

import app.sticker.Sticker;

/**
 * Scales along both axes. The saved key keeps its lower-case "and", which saved projects use.
 */
public class VerticalAndHorizontalScalingSticker extends StickerDecorator implements ScalableSticker {
    /**
     * False until the first advanceFrame, so read it only after advancing a frame.
     */
    public boolean changed = false;
    public ScaleAnimator scaleAnimator;

    public VerticalAndHorizontalScalingSticker(Sticker sticker) {
        super(sticker);

        // The animator works on the wrapped sticker, not on this decorator.
        scaleAnimator = new ScaleAnimator(sticker, true, true);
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
        // This string is the saved key, not the class name; renaming the class must leave it as it
        // is.
        return "VerticalandHorizontalScalingSticker";
    }
}
