/*
 * Presents the SVG files of one directory as a sticker group, with the directory's 001.svg as its
 * icon. Items are listed lazily on the first getItems call and kept in memory. removeItem edits
 * that list, but no change listener is kept, so removals are not announced.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.picture.SvgLoader;
import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SvgStickerGroup implements StickerGroup {
    public final File directory;

    public List<StickerItem> items;

    public SvgStickerGroup(File f) {
        this.directory = f;
    }

    @Override
    public Drawable getIcon(Context context) {
        // SvgStickerGroupLoader creates groups only for folders that held 001.svg when it scanned
        // them.
        return SvgLoader.load(new File(directory, "001.svg")).toDrawable();
    }

    @Override
    public StickerItem[] getItems() {
        if (items == null) loadItems();
        return items.toArray(new StickerItem[items.size()]);
    }

    @Override
    public void setChangeListener(StickerGroup.ChangeListener listener) {

    }

    public final void loadItems() {
        items = new ArrayList<>();

        final File dir = new File(directory.getAbsolutePath());
        final File[] listFiles = dir.listFiles();

        // Each non-directory file ending in svg in any letter case becomes an item, including
        // 001.svg itself.
        for (final File f : listFiles)
            if (isSvgFile(f))
                items.add(new SvgStickerItem(f));
    }

    public void removeItem(StickerItem item) {
        items.remove(item);
    }

    public final boolean isSvgFile(File f) {
        if (f.isDirectory()) return false;

        final String lcn = f.getName().toLowerCase();

        if (lcn.endsWith("svg")) return true;

        return false;
    }

}
