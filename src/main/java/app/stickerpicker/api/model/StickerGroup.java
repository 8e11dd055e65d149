/*
 * A group of sticker items with its own icon. A registered ChangeListener is told through
 * onChanged when the group changes.
 */
package app.stickerpicker.api.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A set of sticker items under one icon.
 */
public interface StickerGroup {
    interface ChangeListener {
        void onChanged();
    }

    Drawable getIcon(Context context);
    StickerItem[] getItems();
    void setChangeListener(ChangeListener listener);
}
