/*
 * Wraps one SVG file as a vector, non-animated sticker item for SvgStickerGroup. getDrawable
 * parses the file through SvgLoader, and getUri gives a file URI for the same path. The other
 * members return fixed empty or zero values, and setParent and destroy do nothing.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import graphics.picture.SvgLoader;
import app.stickerpicker.api.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SvgStickerItem implements StickerItem {

    public final File file;

    public SvgStickerItem(File file) {
        this.file = file;
    }

    @Override
    public Drawable getDrawable(Context context) {
        // Nothing is cached, so each call parses the file again.
        return SvgLoader.load(file).toDrawable();
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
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
        // Being vector is what sets these items apart from FileStickerItem and
        // DownloadPlaceholderItem, both of which return false.
        return true;
    }

    @Override
    public List<StickerItem> getChildren() {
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
    public String getName() {
        return "";
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    public File getFile() {
        return file;
    }

}
