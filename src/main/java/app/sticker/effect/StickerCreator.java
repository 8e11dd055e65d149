/*
 * Hands each effect request unchanged to the StickerFactory given at construction, so the factory
 * alone decides which wrapper is built; makeScaling returns whatever createScaling gives,
 * including null from DefaultStickerFactory when no axis is set.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class StickerCreator {
    public StickerFactory factory;

    public StickerCreator(StickerFactory factory) {
        this.factory = factory;
    }

    public Sticker makeFadingIn(Sticker sticker) {
        return factory.createFadingIn(sticker);
    }

    public Sticker makeFadingOut(Sticker sticker) {
        return factory.createFadingOut(sticker);
    }

    public Sticker makeRotating(Sticker sticker) {
        return factory.createRotating(sticker);
    }

    public Sticker makeScaling(Sticker sticker, boolean horizontal, boolean vertical) {
        return factory.createScaling(sticker, horizontal, vertical);
    }

}
