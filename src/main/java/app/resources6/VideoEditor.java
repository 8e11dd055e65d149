/*
 * Extends MediaEditor with video work: an indexed list of sources that can be appended, inserted,
 * swapped, trimmed or cleared of selected entries. It also covers an engine audio input file,
 * background audio, attached playback and crop viewers, and a PlayerState configuration. Listeners
 * added through addOnVideoSourceUpdateListener receive a LinkedSource source list, the same type
 * that getVideoSourceConfig returns.
 */
package app.resources6;

import app.resources9.MediaEditor;
import gpuimage.filter.ImageFilter;
import app.video.settings.LinkedSource;
import app.video.settings.VideoQualitySettings;
import app.video.settings.VideoSource;
import app.audio.background.BackgroundAudioManager;
import app.audio.background.BackgroundAudioPlayer;
import app.player.state.PlayerState;

public interface VideoEditor extends MediaEditor {


    void setEngineAudioInputFile(String file);

    boolean requiresSeparateAudioProcessing();

    String getEngineAudioInputFile();

    void enableBackgroundAudioPlayback(boolean enable);

    void addOnVideoSourceUpdateListener(VideoSourceListener listener);

    void removeOnVideoSourceUpdateListener(VideoSourceListener listener);

    LinkedSource getVideoSourceConfig();

    VideoQualitySettings getVideoQualitySettings();

    void addVideoSource(VideoSource newSource);

    /**
     * Inserts at a position, unlike addVideoSource, which takes no index.
     */
    void addVideoSourceAt(int index, VideoSource newSource);

    void swapVideoSources(int index1, int index2);

    void removeSelectedSources();

    void setVideoTrimData(VideoSource source, TimeRange timeRange, boolean isLastSource);

    ImageFilter getOverlayFilter();

    void setVideoViewer(VideoViewer videoViewer);

    void setVideoCropViewer(VideoCropViewer viewer);

    void setCurrentPlayerTimeMs(long currentPlayerTimeMs);

    BackgroundAudioManager getBackgroundAudioManager();

    BackgroundAudioPlayer getAudioEditor();

    VideoViewer getVideoViewer();

    VideoCropViewer getVideoCropViewer();


    void setEditorConfiguration(PlayerState config);

    PlayerState getEditorConfiguration();


}
