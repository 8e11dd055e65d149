/*
 * An audio source limited to a window from startMs to endMs, in milliseconds of the original
 * audio. Durations and positions are derived from that window, with positions reported in
 * microseconds, and isTrimmed always reports true. State travels through a Bundle, which copy also
 * uses to clone the source.
 */
package app.media.model;

import android.content.Context;
import android.os.Bundle;

public class TrimmedAudioSource extends DefaultAudioSource {
    
	public long startMs;
    public long endMs;
    
    public TrimmedAudioSource() {
        
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putLong("trimStartMs", startMs);
        bundle.putLong("trimEndMs", endMs);
    }

    @Override
    public AudioSource copy() {
        TrimmedAudioSource trimmedSource = new TrimmedAudioSource();
        Bundle snapshot = new Bundle();
        saveState(snapshot);
        trimmedSource.restoreState(null, snapshot);
        return trimmedSource;
    }
	
	public TrimmedAudioSource(AudioSource source, long startMs, long endMs) {
        super(source);
        
		// Long.MIN_VALUE and Long.MAX_VALUE mean no bound, so the window then starts at 0 or ends
		// at the original duration. Fades are reset once the window is known.
		if (startMs != Long.MIN_VALUE) {
			this.startMs = startMs;
		} else {
			this.startMs = 0;
		}
		
		if (endMs != Long.MAX_VALUE) {
			this.endMs = endMs;
		} else {
			this.endMs = getOriginalDurationMs();
		}
		
		resetFades();
	}
    
    @Override
    public String getPersistName() {
    	return "TrimmedAudioSource";
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        this.startMs = bundle.getLong("trimStartMs");
        this.endMs = bundle.getLong("trimEndMs");
    }

    @Override
    public long getDurationMs() {
        // Example: startMs 2000 and endMs 5000 give 3000 ms, or 3,000,000 microseconds.
        return this.endMs - this.startMs;
    }

    @Override
    public long getDurationUs() {
        return this.getDurationMs() * 1000L;
    }

    @Override
    public long getTrimStartMs() {
        return this.startMs;
    }

    @Override
    public long getTrimEndMs() {
        return this.endMs;
    }

    @Override
    public long getStartPosition() {
        return this.startMs * 1000L;
    }

    @Override
    public long getEndPosition() {
        return this.endMs * 1000L;
    }

    @Override
    public boolean isTrimmed() {
        return true;
    }
}
