/*
 * A panel tab: getIcon builds its drawable from a Context, getGroups supplies the groups shown,
 * and removeItem drops one item.
 */
package app.emoji.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;

/**
 * A tab of the emoji and sticker panel: an icon and the groups of items it shows.
 */
public interface EmojiCategory {
    Drawable getIcon(Context context);
    StickerGroup[] getGroups();
    void removeItem(StickerItem item);
}
