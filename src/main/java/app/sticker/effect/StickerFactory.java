/*
 * Contract for wrapping a sticker in one effect; createScaling's two flags pick the axes to scale.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public interface StickerFactory {

    Sticker createFadingIn(Sticker sticker);

    Sticker createFadingOut(Sticker sticker);

    Sticker createRotating(Sticker sticker);

    Sticker createScaling(Sticker sticker, boolean horizontal, boolean vertical);
}
