package app.audiopicker.ui;

/**
 * Plain holder; position starts at 0 and volume at 0.0 until they are set.
 */
public class PlaybackState
{

    private float volume;
    private int index = 0;

    public PlaybackState()
    { /* intentionally empty */ }

    public float getVolume() { return this.volume; }

    public int getPosition() { return this.index; }

    public void setVolume(float volume) { this.volume = volume; }

    public void setPosition(int index) { this.index = index; }
}
