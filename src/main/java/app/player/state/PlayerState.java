package app.player.state;

import app.editor2.EditorConfiguration;

/**
 * Player readiness and buffering, plus the current playback and track state.
 */
public interface PlayerState extends EditorConfiguration {
    boolean isBuffering();

    int getBufferedPercent();

    boolean isSeekable();

    boolean isReady();

    PlaybackInfo getPlaybackInfo();

    TrackState getTrackState();
}
