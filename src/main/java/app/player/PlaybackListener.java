/*
 * Callback that receives playback position updates in milliseconds and a completion notice.
 */
package app.player;

public interface PlaybackListener {
    void onProgress(long timeMs);
    void onCompleted();
}
