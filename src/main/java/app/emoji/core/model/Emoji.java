/*
 * A panel item: the SVG and GIF flags tell sticker files apart, getCodePoints gives an emoji's
 * code points, and getDrawable renders it.
 */
package app.emoji.core.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One pickable item of the emoji and sticker panel.
 */
public interface Emoji {
    /** An SVG sticker file. */
    boolean isSvg();
    /** An animated (GIF) sticker file. */
    boolean isGif();
    /** Unicode code points of an emoji; empty for sticker files. */
    int[] getCodePoints();
    Drawable getDrawable(Context context);
}
