/*
 * Declares a start and stop pair for a playback component.
 */
package app.audio.background;

public interface PlaybackLifecycle {
    void start();
    void stop();
}
