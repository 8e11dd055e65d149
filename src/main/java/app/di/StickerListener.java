package app.di;

/**
 * The listener the application hands to the sticker injector with it (StickerInjectorHolder
 * keeps it).
 */
public interface StickerListener {
}
