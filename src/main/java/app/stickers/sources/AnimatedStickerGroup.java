/*
 * Presents the GIF files of one directory as a sticker group whose first entry is a download
 * placeholder. Items are listed on the first getItems call and kept in memory. removeItem edits
 * that list and then tells the registered change listener.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources8.DrawableIds;
import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnimatedStickerGroup implements StickerGroup {
    public final File directory;

    /**
     * Null until the first getItems; later changes to the directory show up only if loadItems runs
     * again.
     */
    public List<StickerItem> items;

    public StickerGroup.ChangeListener
        changeListener = null;

    public AnimatedStickerGroup(File directory) {
        this.directory = directory;
    }

    @Override
    public Drawable getIcon(Context context) {
        return context.getDrawable(DrawableIds.ic_assetstore_animated_stickers);
    }

    @Override
    public StickerItem[] getItems() {
        if (items == null) loadItems();
        // Each call builds a new array from the current list.
        return items.toArray(new StickerItem[items.size()]);
    }

    @Override
    public void setChangeListener(StickerGroup.ChangeListener listener) {
        this.changeListener = listener;
    }

    public final void loadItems() {
        items = new ArrayList<>();
        // leading entry that shows the download icon
        items.add(new DownloadPlaceholderItem(1));

        final File dir = new File(directory.getAbsolutePath());
        // listFiles returns null when the path is not a readable directory, leaving only the
        // placeholder; File does not define the order of entries.
        final File[] listFiles = dir.listFiles();

        if (listFiles != null) {
            for (final File f : listFiles) {
                if (isGifFile(f)) {
                    items.add(new FileStickerItem(f));
                }
            }
        }
    }

    public void removeItem(StickerItem item) {
        items.remove(item);

        if (changeListener != null) changeListener.onChanged();
    }

    public final boolean isGifFile(File f) {
        if (f.isDirectory()) return false;

        final String lcn = f.getName().toLowerCase();

        // Matches any name ending in gif in any letter case, so photo.GIF is included.
        if (lcn.endsWith("gif")) return true;

        return false;
    }

}
