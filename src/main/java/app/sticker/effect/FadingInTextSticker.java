/*
 * Adds a fade-in to a text sticker in the same way as FadingInSticker, and FadingInMarker lets
 * StickerDecorator.hasFadeIn find it.
 */
package app.sticker.effect;

import app.sticker.TextSticker;

public class FadingInTextSticker extends TextStickerDecorator implements FadingInMarker {
    public boolean changed = false;
    public FadeInController fadeInController;

    public FadingInTextSticker(TextSticker textSticker) {
        super(textSticker);

        // The controller drives the wrapped text sticker; this layer only records the change flag.
        fadeInController = new FadeInController(textSticker);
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
        return "FadingInTextSticker";
    }
}
