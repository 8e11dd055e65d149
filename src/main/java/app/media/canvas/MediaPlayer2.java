package app.media.canvas;

import android.net.Uri;

/**
 * Values and parameters suffixed Us are microseconds. toPlaybackTime and toOriginalTime convert a
 * time between the source's original and speed-adjusted timelines, in the caller's unit.
 */
public interface MediaPlayer2 {
    Uri getUri();

    String getFilePath();

    int getIndex();

    void setIndex(int index);

    String getMediaTitle();

    float getVolume();

    void setVolume(float volume);

    void setPlaybackSpeed(float playbackSpeed);

    float getPlaybackSpeed();

    boolean isAudioEnabled();

    boolean isTrimmed();

    boolean isSelected();

    boolean isVideoEnabled();

    void setSelected(boolean selected);

    long getOriginalDurationMs();

    long getDurationUs();

    long getDurationMs();

    long getPlaybackDurationMs();

    long getLinkedStartOffsetUs();

    long getTrimEndMs();

    void setLinkedStartOffsetUs(long linkedStartOffsetUs);

    long getTrimStartMs();

    long getStartPosition();

    long toOriginalTime(long playbackTime);

    long toPlaybackTime(long originalTime);

    long getEndPosition();
}
