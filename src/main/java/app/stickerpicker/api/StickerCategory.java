package app.stickerpicker.api;

import app.emoji.core.EmojiCategory;

/**
 * A sticker source shown as a tab of the emoji panel.
 */
public interface StickerCategory extends EmojiCategory {
}
