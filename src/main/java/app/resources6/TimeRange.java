package app.resources6;

/**
 * Defines the start time and end time of a video range.
 */
public class TimeRange {
    /**
     * Long.MIN_VALUE and Long.MAX_VALUE mark an open start and an open end.
     */
    public long startTime = Long.MIN_VALUE;
    public long endTime = Long.MAX_VALUE;

    /**
     * Returns the end time of this time range.
     *
     * @return The end time of this time range.
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the start time of this time range.
     *
     * @return The start time of this time range.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Creates a time range object.
     *
     * @param startTime Start time of the range.
     * @param endTime   End time of the range.
     */
    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Determines if this range is trimmed.
     *
     * @return True if the range is trimmed.
     */
    public boolean isTrimmed() {
        // Trimmed when either end is set. (MIN, 5000) is trimmed and (MIN, MAX) is not.
        return !(startTime == Long.MIN_VALUE && endTime == Long.MAX_VALUE);
    }
}
