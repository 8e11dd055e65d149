package app.video.settings;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;

import persist.bundle.PersistUtils;
import app.media.canvas.SourceCanvasSettings;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import java.util.Objects;

/**
 * Source backed by a media file, untrimmed: getDurationMs and getOriginalDurationMs both return
 * originalDurationMs; TrimmedVideoSource narrows getDurationMs to the trimmed range.
 */
public class DefaultVideoSource implements VideoSource {
    // Members
    public Uri uri = null;
    public String path = null;
    /**
     * -1 marks an unknown duration; getDurationUs then returns -1000.
     */
    public long originalDurationMs = -1;
    public Size resolution = new Size(-1, -1);
    public SourceCanvasSettings sourceInfo = new SourceCanvasSettings();

    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public int rotation = 0;
    public int index = 0;
    public boolean selected = false;
    public float volume = 1.0f;
    public AVInfo avInfo = null;
    public float playbackSpeed = 1.0f;
    public boolean muted = false;
    public long linkedStartOffsetUs = 0;

    public DefaultVideoSource(VideoInfo videoInfo) {
        // Set the path and content uri
        this.path = videoInfo.fullPath;

        // Set content uri
        uri = videoInfo.uri;

        // Any exception, including NumberFormatException from a non-numeric tag, stops the
        // remaining reads and is only logged; unread fields keep their defaults, so a failed
        // setDataSource leaves audio and video enabled.
        try {
            // Construct retriever object
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            retriever.setDataSource(path);

            // Read metadata
            readDurationMetadata(retriever);
            readHasAudioMetadata(retriever);
            readHasVideoMetadata(retriever);
            readResolutionMetadata(retriever);
            readRotationMetadata(retriever);

            // Release resources
            retriever.release();

        } catch (Throwable throwable) {
            Log.e("IVideoSource", " DefaultVideoSource exception : " + throwable.toString());
        }

        // Fall back to VideoInfo if MediaMetadataRetriever failed
        if (originalDurationMs < 0) {
            // Set video duration
            this.originalDurationMs = videoInfo.getDuration();
        }
    }

    /**
     * Copies the given source's fields through its getters. index and avInfo are not copied.
     */
    public DefaultVideoSource(VideoSource soundBite) {
        // Copy the fields from the given source
        this.uri = soundBite.getUri();
        this.path = soundBite.getFilePath();
        this.rotation = soundBite.getRotation();
        this.audioEnabled = soundBite.isAudioEnabled();
        this.videoEnabled = soundBite.isVideoEnabled();
        this.linkedStartOffsetUs = soundBite.getLinkedStartOffsetUs();
        this.originalDurationMs = soundBite.getOriginalDurationMs();
        this.resolution = soundBite.getResolution();
        this.selected = soundBite.isSelected();
        this.volume = soundBite.getVolume();
        this.playbackSpeed = soundBite.getPlaybackSpeed();
        this.muted = soundBite.isMuted();
        this.sourceInfo = soundBite.getSourceInfo().copy();
    }

    public DefaultVideoSource() {
        Log.d("DefaultVideoSource", "Default contructor");
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    /**
     * restoreState reads these same keys, and SlideImageSource writes them too; keep saveState and
     * restoreState in step.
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
        return "DefaultVideoSource";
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
     * A bundle round trip copies exactly the persisted fields. The result is always a
     * DefaultVideoSource, so subclasses override copy to keep their type.
     */
    @Override
    public VideoSource copy() {
        VideoSource source = new DefaultVideoSource();
        // Save current source to bundle
        Bundle bundle = new Bundle();
        saveState(bundle);
        // Restore it to generate copy
        source.restoreState(null, bundle);
        // Return copied source
        return source;
    }

    @Override
    public Size getResolution() {
        return resolution;
    }

    @Override
    public AVInfo getAvInfo() {
        return avInfo;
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
     * Missing keys give duration -1, offset 0, audio and video enabled, and the current volume and
     * speed. avInfo changes only when a bundle was saved.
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
     * Original to playback time: 3000 ms at speed 1.5 gives 2000. At speed 0 a positive input
     * becomes infinite and the cast yields Long.MAX_VALUE.
     */
    @Override
    public long toPlaybackTime(long originalTime) {
        return (long) (originalTime / playbackSpeed);
    }

    /**
     * Identity is uri and path only, so sources of one file with different speed, volume or trim
     * are equal, and a TrimmedVideoSource can equal a plain DefaultVideoSource.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultVideoSource)) return false;
        DefaultVideoSource that = (DefaultVideoSource) o;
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
     * Inverse of toPlaybackTime up to truncation: 2000 at speed 1.5 gives 3000.
     */
    @Override
    public long toOriginalTime(long playbackTime) {
        // Calculate the original time from the playback time
        return (long) (playbackTime * playbackSpeed);
    }

    @Override
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    /**
     * Duration in milliseconds at playback speed: 9000 ms at 1.5 gives 6000. Subclasses change it
     * through getDurationMs.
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

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        Log.d("DefaultVideoSource", "setSelected: " + selected);
    }

    @Override
    public void setLinkedStartOffsetUs(long positionUs) {
        this.linkedStartOffsetUs = positionUs;
    }

    /**
     * Microseconds from the millisecond duration: 2500 ms gives 2,500,000.
     */
    @Override
    public long getDurationUs() {
        return originalDurationMs * 1000;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
        Log.d("DefaultVideoSource", "setPlaybackSpeed: " + speed);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        Log.d("DefaultVideoSource", "setVolume: " + volume);
    }

    public final void readDurationMetadata(MediaMetadataRetriever retriever) {
        // Use MediaMetadataRetriever to get actual duration
        String durationXML = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // A zero duration is accepted; parse errors propagate to the constructor's catch.
        long videoDurationMs = durationXML != null ? Long.parseLong(durationXML) : -1;

        // Extracted duration is not null, set original duration
        if (videoDurationMs >= 0) {
            this.originalDurationMs = videoDurationMs;
        }
    }

    /**
     * Only a case-insensitive "yes" enables audio; a missing tag or any other value disables it.
     */
    public final void readHasAudioMetadata(MediaMetadataRetriever retriever) {
        // Extract HAS_AUDIO to check if contains audio stream
        String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        // Assume this video does not contain audio, if it is null
        if (hasAudio == null) {
            this.audioEnabled = false;
        } else {
            // If it is not yes, then set false
            if (!hasAudio.equalsIgnoreCase("yes")) {
                this.audioEnabled = false;
            } else {
                // Set it to true
                this.audioEnabled = true;
            }
        }
    }

    /**
     * Same rule as audio: only "yes" enables video.
     */
    public final void readHasVideoMetadata(MediaMetadataRetriever retriever) {
        // Extract HAS_VIDEO to check if contains video stream
        String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);

        // Assume this file does not contain video, if it is null
        if (hasVideo == null) {
            videoEnabled = false;
        } else {
            // If it is not yes, then set false
            if (!hasVideo.equalsIgnoreCase("yes")) {
                this.videoEnabled = false;
            } else {
                // Set it to true
                this.videoEnabled = true;
            }
        }
    }

    /**
     * Resolution changes only when both sides are positive; otherwise it stays as it was, -1 by -1
     * on a new source.
     */
    public final void readResolutionMetadata(MediaMetadataRetriever retriever) {
        // Extract width from metadata
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int widthTag = width != null ? Integer.parseInt(width) : -1;
        // Extract height from metadata
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int heightTag = height != null ? Integer.parseInt(height) : -1;
        // Check if metadata reading was empty
        if (widthTag > 0 && heightTag > 0) {
            // Create new size
            this.resolution = new Size(widthTag, heightTag);
        }
    }

    /**
     * Any non-negative rotation is stored as given; a missing or negative tag keeps the previous
     * value.
     */
    public final void readRotationMetadata(MediaMetadataRetriever retriever) {
        // Extract rotation from metadata
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int rotationDegree = rotation != null ? Integer.parseInt(rotation) : -1;
        // Check if rotation is valid
        if (rotationDegree >= 0) {
            this.rotation = rotationDegree;
        }
    }

    /**
     * An untrimmed source spans 0 to its full duration; end is in microseconds, getTrimEndMs in
     * milliseconds.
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

    @Override
    public boolean isTrimmed() {
        return false;
    }

    @Override
    public long getTrimStartMs() {
        return 0;
    }

}
