/*
 * Adds a fade-out to a plain sticker: each advanceFrame runs FadeOutController, which advances the
 * wrapped sticker and then sets its visibility and alpha near the end time.
 */
package app.sticker.effect;

import app.sticker.Sticker;

public class FadingOutSticker extends StickerDecorator implements FadingOutMarker {
    public boolean changed = false;
    public FadeOutController fadeOutController;

    public FadingOutSticker(Sticker sticker) {
        super(sticker);

        // The controller acts on the wrapped sticker, not on this wrapper.
        fadeOutController = new FadeOutController(sticker);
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
        return "FadingOutSticker";
    }
}
