package app.player.state;

import app.editor2.EditorConfiguration;

/**
 * The video editor's configuration as the editor reads it; VideoEditorConfig implements it.
 */
public interface PlayerState extends EditorConfiguration {
    boolean isVideoQualitySourceOptimizationEnabled();

    int getEditorMenuRes();

    boolean isClipArrangeEnabled();

    boolean isAudioQualitySourceOptimizationEnabled();

    PlaybackInfo getPlaybackInfo();

    TrackState getTrackState();
}
