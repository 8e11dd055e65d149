/*
 * Declares view callbacks for playback progress, readiness, stopping and messages.
 */
package app.audio.background;

public interface PlaybackView {
    void setProgress(int position);

    void onStopped();

    void onReady();

    void showMessage(String msg);
}
