/*
 * Playback contract: set the LinkedSource list and its start and end times in milliseconds, apply
 * a filter group, play, pause, seek and release, and query position, playing state and current
 * source index.
 */
package app.resources6;

import gpuimage.filter.GpuImageFilterGroup;
import app.video.settings.LinkedSource;

public interface VideoViewer {
    void setVideoStartTimeMs(long startTimeMs);

    void setVideoEndTimeMs(long endTimeMs);

    void refreshVideoPlaybackSettings();

    void setFilters(GpuImageFilterGroup filterGroup);

    int getCurrentSourceIndex();

    void setVideoSource(LinkedSource sourceList);

    void pause();

    void seekTo(long seekToPosMs);

    void removeWatermark();

    void refresh();

    long getCurrentPlayerPosMs();

    boolean isPlaying();

    void addPlayerProgressListener(PlayerProgressListener listener);

    void removePlayerProgressListener(PlayerProgressListener listener);

    void resume();

    void setVideoPlaybackEnabled(boolean enable);

    void releasePlayer();
}
