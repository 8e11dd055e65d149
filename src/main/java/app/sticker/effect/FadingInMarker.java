package app.sticker.effect;

/**
 * Tag type; hasFadeIn finds it at any depth of a decorator chain.
 */
public interface FadingInMarker {
    // marker interface
}
