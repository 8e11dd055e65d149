/*
 * Tag type with no methods; StickerDecorator.hasRotating looks for it in a chain.
 */
package app.sticker.effect;

public interface RotatingMarker {
}
