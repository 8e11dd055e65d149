/*
 * Builds one new effect wrapper around the given sticker on each call; for scaling, the requested
 * axes decide which wrapper class is built.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class DefaultStickerFactory implements StickerFactory {

    @Override
    public Sticker createFadingOut(Sticker sticker) {
        return new FadingOutSticker(sticker);
    }

    @Override
    public Sticker createFadingIn(Sticker sticker) {
        return new FadingInSticker(sticker);
    }

    @Override
    public Sticker createRotating(Sticker sticker) {
        return new RotatingSticker(sticker);
    }

    @Override
    public Sticker createScaling(Sticker sticker, boolean horizontal, boolean vertical) {
        // Both flags pick the combined wrapper before either single axis is tried; with neither
        // flag set the caller gets null instead of a sticker.
        if (horizontal && vertical)
            return new VerticalAndHorizontalScalingSticker(sticker);
        else if (horizontal)
            return new HorizontalScalingSticker(sticker);
        else if (vertical)
            return new VerticalScalingSticker(sticker);
        else
            return null;
    }
}
