/*
 * One static, size-limited list backs every instance and is filled lazily from shared preferences.
 * The list object is also the lock: load, addRecent, removeItem and the group's getItems all
 * synchronize on it. Changes are written back to preferences and reported to a single static
 * listener, which is called outside the lock. Call load or addRecent before removeItem so that the
 * app context is known.
 */
package app.res.drawable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.resources8.DrawableIds;
import app.stickerpicker.api.StickerCategory;
import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;
import app.stickers.sources.FileStickerItem;
import app.stickers.sources.SvgStickerItem;

/**
 * The panel's first tab: the sticker files picked last, newest first. The list is shared by every
 * instance and kept in the app's preferences as file paths.
 */
public class RecentEmojiCategory implements StickerCategory {
    public static final String PREFERENCES = "recent_stickers";
    public static final String KEY_PATHS = "paths";
    /**
     * Cap on stored items; addRecent drops the oldest entries beyond it.
     */
    public static final int MAX_ITEMS = 40;

    /**
     * Shared by every instance and used as the lock for all access to itself.
     */
    public static final List<StickerItem> recentItems = new ArrayList<>();
    public static boolean loaded = false;
    /**
     * Only one listener is kept for the whole process; the most recent setChangeListener call
     * replaces the previous one.
     */
    public static StickerGroup.ChangeListener changeListener;
    /**
     * Saved by load so that removeItem, which gets no Context, can still write the list.
     */
    private static Context appContext;

    public final StickerGroup group = new StickerGroup() {
        @Override
        public Drawable getIcon(Context context) {
            return RecentEmojiCategory.this.getIcon(context);
        }

        @Override
        public StickerItem[] getItems() {
            synchronized (recentItems) {
                // Returns a copy taken under the lock, so callers can iterate it while other
                // threads change the list.
                return recentItems.toArray(new StickerItem[0]);
            }
        }

        @Override
        public void setChangeListener(ChangeListener listener) {
            changeListener = listener;
        }
    };

    /** Reads the saved list once per process; files that are gone are left out. */
    public static void load(Context context) {
        synchronized (recentItems) {
            // loaded is set before the preferences are read, so a second call returns at once even
            // if this read found nothing.
            if (loaded) {
                return;
            }
            loaded = true;
            appContext = context.getApplicationContext();
            // Paths are stored one per line with a trailing newline, so the last piece after the
            // split is empty and the isEmpty test skips it.
            String paths = prefs(context).getString(KEY_PATHS, "");
            for (String path : paths.split("\n")) {
                File file = new File(path);
                // Files that no longer exist are dropped from memory, but preferences keep them
                // until the next save.
                if (!path.isEmpty() && file.isFile()) {
                    recentItems.add(createItem(file));
                }
            }
        }
    }

    /** Puts a picked sticker file first; items without a file are not kept. */
    public static void addRecent(Context context, StickerItem item) {
        Uri uri = item.getUri();
        // Items without a path are rejected before load, so nothing is read or saved for them.
        if (uri == null || uri.getPath() == null) {
            return;
        }
        load(context);
        synchronized (recentItems) {
            // Removes every entry with an equal URI, going backwards so that removals do not shift
            // the indices still to be visited.
            for (int i = recentItems.size() - 1; i >= 0; i--) {
                if (uri.equals(recentItems.get(i).getUri())) {
                    recentItems.remove(i);
                }
            }
            // A new item is built from the path rather than storing the one passed in, so what is
            // saved matches what load would rebuild.
            recentItems.add(0, createItem(new File(uri.getPath())));
            while (recentItems.size() > MAX_ITEMS) {
                recentItems.remove(recentItems.size() - 1);
            }
            // Saved while the lock is held, because save walks the shared list.
            save(context);
        }
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    public static StickerItem createItem(File file) {
        // The name is lowercased and only its ending is checked, so "a.SVG" becomes an
        // SvgStickerItem.
        return file.getName().toLowerCase().endsWith("svg") ? new SvgStickerItem(file) : new FileStickerItem(file);
    }

    /**
     * Callers hold the lock on recentItems; each item's URI path is written followed by a newline.
     */
    private static void save(Context context) {
        StringBuilder paths = new StringBuilder();
        for (StickerItem item : recentItems) {
            paths.append(item.getUri().getPath()).append('\n');
        }
        // apply writes to disk in the background, so the in-memory list is ahead of the file for a
        // short time.
        prefs(context).edit().putString(KEY_PATHS, paths.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Drawable getIcon(Context context) {
        return context.getDrawable(DrawableIds.emoji_recent);
    }

    @Override
    public StickerGroup[] getGroups() {
        return new StickerGroup[]{group};
    }

    @Override
    public void removeItem(StickerItem item) {
        synchronized (recentItems) {
            // List.remove matches the item by its equals and removes only the first match.
            recentItems.remove(item);
            // Before any load there is no app context, so the removal stays in memory only and is
            // not saved.
            if (appContext != null) {
                save(appContext);
            }
        }
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }
}
