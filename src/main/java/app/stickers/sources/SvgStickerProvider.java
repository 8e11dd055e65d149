/*
 * Exposes one SvgStickerGroup as a sticker category holding just that group. The icon is the
 * group's 001.svg, and removals are passed to the group's item list.
 */
package app.stickers.sources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.stickerpicker.api.StickerCategory;
import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;

public class SvgStickerProvider implements StickerCategory {

    public final SvgStickerGroup group;

    public SvgStickerProvider(SvgStickerGroup g) {
        this.group = g;
    }

    @Override
    public Drawable getIcon(Context context) {
        return this.group.getIcon(context);
    }

    @Override
    public StickerGroup[] getGroups() {
        return new StickerGroup[]{this.group};
    }

    @Override
    public void removeItem(StickerItem item) {
        this.group.removeItem(item);
    }

}
