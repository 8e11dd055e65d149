/*
 * Represents a still image as a timed source in a linked sequence: it has a fixed display duration
 * rather than one read from file metadata, and time is mapped through playback speed alone. State
 * goes to a Bundle through saveState and comes back through restoreState, and copy chains the two
 * to build a new instance. Its index and linked start offset are written by the owning list
 * whenever offsets are recalculated, while selection, speed and volume come from the setters.
 */
package app.video.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;

import app.util.AppLog;
import persist.bundle.PersistUtils;
import app.media.canvas.SourceCanvasSettings;

import com.media.common.av.AVInfo;

import java.util.Objects;

/**
 * VideoSource for encapsulating an image of a slide maker item.
 */
public class SlideImageSource implements VideoSource {
    // Members
    public Uri uri = null;
    public String path = null;
    /**
     * Default display time 4000 ms, i.e. 4,000,000 µs from getDurationUs and 2000 ms from
     * getPlaybackDurationMs at speed 2.0.
     */
    public long originalDurationMs = 4000;
    /**
     * Stays (-1, -1) unless restored from a bundle; nothing in this class reads image dimensions.
     */
    public Size resolution = new Size(-1, -1);
    public SourceCanvasSettings sourceInfo = new SourceCanvasSettings();

    /**
     * Audio starts off, video on.
     */
    public boolean audioEnabled = false;
    public boolean videoEnabled = true;
    public int rotation = 0;
    /**
     * Position in the linked list; DefaultLinkedSource.recalculateOffsets overwrites it after each
     * add, insert, swap, replace or removal.
     */
    public int index = 0;
    public boolean selected = false;
    public float volume = 1.0f;
    public AVInfo avInfo = null;
    public float playbackSpeed = 1.0f;
    public boolean muted = false;
    /**
     * Start of this slide on the combined timeline in microseconds, the sum of getDurationUs of
     * every earlier source; with two 4000 ms slides before it, 8,000,000.
     */
    public long linkedStartOffsetUs = 0;

    public SlideImageSource() {
        AppLog.debug("SlideMakerItemImageSource.Default constructor");
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    /**
     * Writes under the same keys as DefaultVideoSource, so both bundle layouts match; avInfo goes
     * in as a nested bundle only when it is set.
     */
    @Override
    public void saveState(Bundle value) {
        // Save canvas settings
        this.sourceInfo.saveState(value);

        PersistUtils.saveSize(resolution, value, "resolution");
        PersistUtils.saveUri(uri, value, "videoUri");

        value.putString("videoPath", path);
        value.putInt("rotation", rotation);
        value.putInt("index", index);
        value.putFloat("volume", volume);
        value.putFloat("playbackSpeed", playbackSpeed);
        value.putLong("originalDurationMs", originalDurationMs);
        value.putBoolean("hasAudio", audioEnabled);
        value.putBoolean("hasVideo", videoEnabled);
        value.putLong("linkedStartOffsetUs", linkedStartOffsetUs);
        value.putBoolean("selected", selected);
        value.putBoolean("muted", muted);

        // Check if avInfo was retrieved
        if (avInfo != null) {
            Bundle avInfoBundle = new Bundle();
            avInfo.saveToBundle(avInfoBundle);
            value.putBundle("avInfo", avInfoBundle);
        }
    }

    /**
     * Stored as given and written by saveState; nothing in this class derives it.
     */
    @Override
    public void setAvInfo(AVInfo avInfo) {
        this.avInfo = avInfo;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public String getPersistName() {
        return "SlideMakerItemImageSource";
    }

    @Override
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    @Override
    public long getDurationMs() {
        return originalDurationMs;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    /**
     * The file path of the source; callers use it wherever the media file is opened.
     */
    @Override
    public String getFilePath() {
        return path;
    }

    @Override
    public String getMediaTitle() {
        // Prefer the uri, fall back to the path
        return uri != null ? uri.toString() : path;
    }

    /**
     * Round-trips through a fresh Bundle, so the copy carries every saved field including index,
     * selection and offset, and avInfo only as rebuilt from its nested bundle; restoreState
     * receives a null context here.
     */
    @Override
    public VideoSource copy() {
        VideoSource source = new SlideImageSource();
        // Save current source to bundle
        Bundle bundle = new Bundle();
        saveState(bundle);
        // Restore it to generate copy
        source.restoreState(null, bundle);
        // Return copied source
        return source;
    }

    @Override
    public AVInfo getAvInfo() {
        return avInfo;
    }

    @Override
    public Size getResolution() {
        return resolution;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Expects the keys written by saveState. Missing keys fall back to restore defaults that
     * differ from the field initializers: duration -1 instead of 4000 and hasAudio true instead of
     * false, while volume and playbackSpeed keep their current values.
     */
    @Override
    public void restoreState(Context context, Bundle value) {
        // Restore canvas settings
        this.sourceInfo.restoreState(context, value);

        resolution = PersistUtils.restoreSize(value, "resolution");
        uri = PersistUtils.restoreUri(value, "videoUri");
        path = value.getString("videoPath", null);
        rotation = value.getInt("rotation", 0);
        volume = value.getFloat("volume", volume);
        playbackSpeed = value.getFloat("playbackSpeed", playbackSpeed);
        index = value.getInt("index", 0);

        originalDurationMs = value.getLong("originalDurationMs", -1);
        linkedStartOffsetUs = value.getLong("linkedStartOffsetUs", 0);

        selected = value.getBoolean("selected", false);
        muted = value.getBoolean("muted", false);

        audioEnabled = value.getBoolean("hasAudio", true);
        videoEnabled = value.getBoolean("hasVideo", true);

        // Try to initialize AVInfo from the bundle
        Bundle avInfoBundle = value.getBundle("avInfo");
        if (avInfoBundle != null) {
            avInfo = new AVInfo();
            avInfo.readFromBundle(avInfoBundle);
        }
    }

    /**
     * Original to playback time by dividing by speed; toOriginalTime multiplies back, so 4000 at
     * 2.0 becomes 2000 and returns to 4000.
     */
    @Override
    public long toPlaybackTime(long originalTime) {
        return (long) (originalTime / playbackSpeed);
    }

    /**
     * Equality, like hashCode, uses only uri and path, so two slides of the same image compare
     * equal; List.indexOf and remove in DefaultLinkedSource then match the first such slide.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlideImageSource)) return false;
        SlideImageSource that = (SlideImageSource) o;
        return Objects.equals(uri, that.uri) && Objects.equals(path, that.path);
    }

    @Override
    public long getOriginalDurationMs() {
        return originalDurationMs;
    }

    @Override
    public long getLinkedStartOffsetUs() {
        return linkedStartOffsetUs;
    }

    /**
     * The long cast truncates toward zero: 1333 at speed 1.5 gives 1999, not 2000.
     */
    @Override
    public long toOriginalTime(long playbackTime) {
        return (long) (playbackTime * playbackSpeed);
    }

    @Override
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    /**
     * Truncates after float division, so 4000 ms at 3.0 gives 1333; DefaultLinkedSource sums these
     * for getPlaybackDuration and steps by them in toOriginalTime.
     */
    @Override
    public long getPlaybackDurationMs() {
        return (long) (getDurationMs() / playbackSpeed);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public SourceCanvasSettings getSourceInfo() {
        return sourceInfo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, path);
    }

    /**
     * Selection flag read by getSelectedSources and cleared by deselectAll in the linked list.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        AppLog.debug("SlideMakerItemImageSource.setSelected: " + selected);
    }

    @Override
    public void setLinkedStartOffsetUs(long positionUs) {
        this.linkedStartOffsetUs = positionUs;
    }

    /**
     * recalculateOffsets adds this value to the running offset of the next source.
     */
    @Override
    public long getDurationUs() {
        return 1000 * originalDurationMs;
    }

    /**
     * Affects getPlaybackDurationMs and both time conversions at once, but not getDurationUs, so
     * linked offsets stay in original time.
     */
    @Override
    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
        AppLog.debug("SlideMakerItemImageSource.setPlaybackSpeed: " + speed);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        AppLog.debug("SlideMakerItemImageSource.setVolume: " + volume);
    }

    /**
     * The image spans 0 to its full duration; end in microseconds, trim end in milliseconds.
     */
    @Override
    public long getEndPosition() {
        return getOriginalDurationMs() * 1000;
    }

    @Override
    public long getTrimEndMs() {
        return getOriginalDurationMs();
    }

    @Override
    public long getStartPosition() {
        return 0;
    }

    /**
     * Fixed false, so callers treat the whole display duration as the used range.
     */
    @Override
    public boolean isTrimmed() {
        return false;
    }

    @Override
    public long getTrimStartMs() {
        return 0;
    }
}
