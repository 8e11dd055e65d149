package app.player.state;

import persist.bundle.Persistable;

/**
 * Track bounds and enabled flag, saved and restored through Persistable.
 */
public interface TrackState extends Persistable {
    int getPlayerBackgroundColor();

    int getVideoPlayerHeightPx();

    boolean isAdjustVideoSizeButtonEnabled();
}
