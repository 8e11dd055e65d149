/*
 * Adds a fade-out to a text sticker in the same way as FadingOutSticker, and FadingOutMarker lets
 * StickerDecorator.hasFadeOut find this layer.
 */
package app.sticker.effect;

import app.sticker.TextSticker;

public class FadingOutTextSticker extends TextStickerDecorator implements FadingOutMarker {
    public boolean changed = false;
    public FadeOutController fadeOutController;

    public FadingOutTextSticker(TextSticker textSticker) {
        super(textSticker);

        // The controller drives the wrapped text sticker; this layer only keeps the change flag.
        fadeOutController = new FadeOutController(textSticker);
    }

    @Override
    public boolean hasFrameChanged() {
        return changed;
    }


    @Override
    public void advanceFrame(long currentTimeMillis) {
        // hasFrameChanged reports only what the last call here changed.
        changed = fadeOutController.updateFade(currentTimeMillis);
    }

    @Override
    public String getTypeName() {
        return "FadingOutTextSticker";
    }
}
