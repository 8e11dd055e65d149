/*
 * Adapts sticker items to the Emoji interface, so emoji panel code can handle stickers unchanged.
 * Items can link into a tree through setParent, getParent and getChildren, with isGroup marking
 * items that hold others.
 */
package app.stickerpicker.api.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import app.emoji.core.model.Emoji;

/**
 * A sticker of the panel. As an Emoji, a vector item is an SVG, an animated item a GIF, and its
 * dimensions stand for the code points.
 */
public interface StickerItem extends Emoji {
    Drawable getDrawable(Context context);
    Uri getUri();
    void setParent(StickerItem parent);
    boolean isGroup();
    boolean isVector();
    List<StickerItem> getChildren();
    StickerItem getParent();
    int[] getDimensions();
    int getIndex();
    void destroy();
    boolean isAnimated();
    String getName();
    int getLength();

    @Override
    default boolean isSvg() {
        return isVector();
    }

    @Override
    default boolean isGif() {
        return isAnimated();
    }

    /**
     * Callers that read code points get the dimensions array, so they must not treat it as text.
     */
    @Override
    default int[] getCodePoints() {
        return getDimensions();
    }
}
