package app.audio.background;

/**
 * Playback events from LocalPlayback, called on the playback thread.
 */
public interface PlaybackCallback {
    void onPlaybackComplete();

    void onTrackChanged(int index);

    /**
     * when the playback state changes
     * @param status PlaybackState.STATE BUFFERING, PLAYING, PAUSED, STOPPED
     */
    void onPlaybackStatusChanged(int status);

    /**
     * when an error occurs.
     * @param error describes the error
     */
    void onError(final String error);
}
