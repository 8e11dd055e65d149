package app.player.state;

import persist.bundle.Persistable;

/**
 * Read-only settings of the add-music screen (AddMusicConfig); saving and restoring them goes
 * through Persistable.
 */
public interface PlaybackInfo extends Persistable {
    int getNextScreen();

    boolean isToolbarEnabled();

    boolean isControlCancelButtonEnabled();

    int getBackgroundColor();

    boolean isControlApplyButtonEnabled();

    int getControlViewBackgroundColor();

    int getVideoProgressFrameHeightPx();

    int getAddMusicButtonDrawableRes();

    int getVideoProgressFrameWidthPx();
}
