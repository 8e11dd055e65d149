/*
 * Reports which axes a scaling layer animates; StickerDecorator's chain walkers read these two
 * flags.
 */
package app.sticker.effect;

public interface ScalableSticker {
    boolean isVertical();
    boolean isHorizontal();
}
