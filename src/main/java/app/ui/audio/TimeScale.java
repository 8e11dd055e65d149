package app.ui.audio;

public class TimeScale {
    // distance between two ticks, in dp
    public int tickWidth;
    /**
     * Seconds covered by one tick interval. It is used as a divisor, so it must be non-zero.
     */
    public int secondsPerTick;
}
