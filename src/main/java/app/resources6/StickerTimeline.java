/*
 * A sticker list that records the current playback time, advances each sticker to it, and notifies
 * listeners when any sticker's frame changed. New stickers start at the current time and last
 * until Long.MAX_VALUE.
 */
package app.resources6;

import app.video.settings.LinkedSource;
import app.sticker.ImageStickerList;
import app.sticker.Sticker;

public class StickerTimeline extends ImageStickerList {
    public long currentTime;

    /**
     * The videos argument is not used, and time starts at zero.
     */
    public StickerTimeline(LinkedSource videos) {
        currentTime = 0;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.currentTime = timestamp;
        boolean changed = false;

        // While showAll is set, stickers are not advanced and no notification is sent; only
        // currentTime is updated.
        if (!showAll) {
            for(int i = 0; i < stickers.size(); ++i) {
                Sticker sticker = stickers.get(i);
                sticker.advanceFrame(timestamp);

                if (sticker.hasFrameChanged()) {
                    changed = true;
                }
            }

            // Listeners are asked to redraw only when at least one sticker changed on this frame.
            if (changed) {
                notifyAllStickersShown();
            }
        }
    }

    @Override
    public void addSticker(Sticker sticker) {
        super.addSticker(sticker);

        // Example: a sticker added at time 3000 gets start 3000 and end Long.MAX_VALUE, so it
        // shows from that point on.
        sticker.setStartTime(currentTime);
        sticker.setEndTime(Long.MAX_VALUE);
    }
}
