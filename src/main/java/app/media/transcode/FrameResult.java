/*
 * Value holder that a FrameScheduler returns for one decoded frame: a type and one or two output
 * timestamps.
 */
package app.media.transcode;

/** Type 0: render at the timestamp; 1: drop the frame; 2: render at both timestamps. */
public class FrameResult {
    private int type;
    private long timestamp;
    private long secondTimestamp;

    public FrameResult() {
    }

    public FrameResult(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Used for type 2, where the frame is drawn once at each timestamp; the other constructors
     * leave secondTimestamp at 0.
     */
    public FrameResult(int type, long timestamp, long secondTimestamp) {
        this(type, timestamp);
        this.secondTimestamp = secondTimestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSecondTimestamp() {
        return secondTimestamp;
    }
}
