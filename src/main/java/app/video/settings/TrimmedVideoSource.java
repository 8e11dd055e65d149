package app.video.settings;

import android.content.Context;
import android.os.Bundle;

/**
 * VideoSource with a custom trim position and duration.
 */
public class TrimmedVideoSource extends DefaultVideoSource {
    // Members
    public long trimStartMs;
    public long trimEndMs;

    /**
     * super copies the source first, so getOriginalDurationMs already holds the full duration
     * when the Long.MAX_VALUE end sentinel is resolved; Long.MIN_VALUE start means 0.
     */
    public TrimmedVideoSource(VideoSource videoSource, long trimStartMs, long trimEndMs) {
        // Do default initializations
        super(videoSource);
        // Do custom initializations
        if (trimStartMs != Long.MIN_VALUE) {
            this.trimStartMs = trimStartMs;
        } else {
            this.trimStartMs = 0;
        }
        if (trimEndMs != Long.MAX_VALUE) {
            this.trimEndMs = trimEndMs;
        } else {
            this.trimEndMs = getOriginalDurationMs();
        }
    }

    public TrimmedVideoSource() {
        // Call super empty constructor
        super();
    }

    @Override
    public void saveState(Bundle value) {
        super.saveState(value);
        value.putLong("trimStartMs", trimStartMs);
        value.putLong("trimEndMs", trimEndMs);
    }

    @Override
    public VideoSource copy() {
        VideoSource source = new TrimmedVideoSource();
        // Save current source to bundle
        Bundle bundle = new Bundle();
        saveState(bundle);
        // Restore it to generate copy
        source.restoreState(null, bundle);
        // Return copied source
        return source;
    }

    /**
     * Start and end are microsecond positions within the file.
     */
    @Override
    public long getStartPosition() {
        return trimStartMs * 1000;
    }

    @Override
    public long getEndPosition() {
        return trimEndMs * 1000;
    }

    @Override
    public long getTrimEndMs() {
        return trimEndMs;
    }

    /**
     * Trimmed length drives all durations: 2000..7000 ms gives 5000 ms and 5,000,000 µs;
     * trimStartMs must not exceed trimEndMs.
     */
    @Override
    public long getDurationMs() {
        return trimEndMs - trimStartMs;
    }

    @Override
    public long getTrimStartMs() {
        return trimStartMs;
    }

    @Override
    public boolean isTrimmed() {
        return true;
    }

    @Override
    public String getPersistName() {
        return "TrimmedVideoSource";
    }

    @Override
    public void restoreState(Context context, Bundle value) {
        super.restoreState(context, value);
        // getLong returns 0 for a missing key, so state without trim keys restores a 0 to 0 trim.
        trimStartMs = value.getLong("trimStartMs");
        trimEndMs = value.getLong("trimEndMs");
    }

    @Override
    public long getDurationUs() {
        return getDurationMs() * 1000;
    }
}
