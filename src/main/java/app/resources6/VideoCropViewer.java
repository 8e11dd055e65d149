/*
 * Crop preview contract: apply cropping, set aspect ratio, toggle playback and register progress
 * listeners.
 */
package app.resources6;

public interface VideoCropViewer {

    void applyCropping();

    void setAspectRatio(int aspectWidth, int aspectHeight);

    boolean isPlaying();

    void togglePlayerState();

    void addPlayerProgressListener(PlayerProgressListener listener);

    void removePlayerProgressListener(PlayerProgressListener listener);
}
