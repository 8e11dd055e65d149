/*
 * Receives player updates: progress with times in milliseconds, state codes, a playing flag with
 * start position, position changes and completion.
 */
package app.resources6;

public interface PlayerProgressListener {

    void onProgress(long totalTimeMs, float progress, long currentPlayerPosMs,
                    float changedProgress);

    void onStateChanged(int state);

    void onPlaybackChanged(boolean playing, long startPosMs);

    void onPositionChanged(long newPosMs);

    void onCompleted();
}
