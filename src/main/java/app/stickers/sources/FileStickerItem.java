/*
 * Wraps one image file as a sticker item reported as animated; AnimatedStickerGroup creates one
 * for each GIF it finds. getDrawable decodes the file from its path, and getUri gives a file URI
 * for the same path. Parent, children, dimensions, index, name and length are fixed empty or zero
 * values.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.stickerpicker.api.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileStickerItem implements StickerItem {

    public final File file;

    public FileStickerItem(File f) {
        file = f;
    }

    @Override
    public Drawable getDrawable(Context context) {
        // Nothing is cached, so each call reads the file again.
        return Drawable.createFromPath(file.getAbsolutePath());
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
        return false;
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
        // Reported as animated whatever the file holds; the group creates these only for names
        // ending in gif.
        return true;
    }

    public File getFile() {
        return file;
    }
}
