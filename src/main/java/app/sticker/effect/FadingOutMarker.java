package app.sticker.effect;

/**
 * Tag type; hasFadeOut finds it at any depth of a decorator chain.
 */
public interface FadingOutMarker {
    // marker interface
}
