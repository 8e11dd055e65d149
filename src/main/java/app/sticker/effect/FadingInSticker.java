/*
 * Adds a fade-in to a plain sticker: each advanceFrame runs FadeInController, which first advances
 * the wrapped sticker and then adjusts its visibility and alpha, and the result is kept for
 * hasFrameChanged.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class FadingInSticker extends StickerDecorator implements FadingInMarker {
    public boolean changed = false;
    public FadeInController fadeInController;

    public FadingInSticker(Sticker sticker) {
        super(sticker);

        // The controller acts on the wrapped sticker, not on this wrapper.
        fadeInController = new FadeInController(sticker);
    }

    @Override
    public boolean hasFrameChanged() {
        return changed;
    }

    @Override
    public void advanceFrame(long currentTimeMillis) {
        // hasFrameChanged reports only what the last call here changed.
        changed = fadeInController.updateFade(currentTimeMillis);
    }

    @Override
    public String getTypeName() {
        return "FadingInSticker";
    }
}
