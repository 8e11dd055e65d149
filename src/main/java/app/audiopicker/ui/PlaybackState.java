package app.audiopicker.ui;

/**
 * Download state of an online song: status 0 not downloaded, 1 downloading, 2 downloaded, and the
 * progress in percent; both start at 0 until they are set.
 */
public class PlaybackState
{

    private float progress;
    private int status = 0;

    public PlaybackState()
    { /* intentionally empty */ }

    public float getProgress() { return this.progress; }

    public int getStatus() { return this.status; }

    public void setProgress(float progress) { this.progress = progress; }

    public void setStatus(int status) { this.status = status; }
}
