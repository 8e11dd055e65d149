/*
 * A sticker item with no file behind it, used as a marker entry that draws the download icon. Its
 * only state is the kind value given at construction, which AnimatedStickerGroup sets to 1.
 * Everything else returns fixed empty, zero or null values, and setParent and destroy do nothing.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.resources8.DrawableIds;
import app.stickerpicker.api.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadPlaceholderItem implements StickerItem {

    public final int kind;

    public DownloadPlaceholderItem(int i) {
        this.kind = i;
    }

    @Override
    public Drawable getDrawable(Context context) {
        // The drawable is looked up from resources on every call.
        return context.getResources().getDrawable(DrawableIds.ic_download);
    }

    @Override
    public Uri getUri() {
        // Null because no file stands behind this item.
        return null;
    }

    @Override
    public void setParent(StickerItem parent) {
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean isVector() {
        return false;
    }

    public int getKind() {
        return this.kind;
    }

    @Override
    public List<StickerItem> getChildren() {
        // A new empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public StickerItem getParent() {
        return null;
    }

    @Override
    public int[] getDimensions() {
        return new int[0];
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getLength() {
        return 0;
    }
}
