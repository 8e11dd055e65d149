package app.player.state;

import persist.bundle.Persistable;

/**
 * Read-only settings of the video viewer (ViewerConfig); saving and restoring them goes through
 * Persistable.
 */
public interface TrackState extends Persistable {
    int getPlayerBackgroundColor();

    int getVideoPlayerHeightPx();

    boolean isAdjustVideoSizeButtonEnabled();
}
