/*
 * Top-level editor settings: extends MediaEditorConfig and, through PlayerState, exposes a viewer
 * config as TrackState and an add-music config as PlaybackInfo. The Builder starts from a fresh
 * config and can set ads callbacks, set the menu, or restore from a bundle. build fills in a
 * default nested config wherever one is still null, so a built config returns non-null from both
 * getters. saveState writes the base state, its own fields (menu and icon as ResourceCodes codes),
 * and a presence flag for each nested config. It then lets each nested config write into the same
 * bundle under its own key prefix. restoreState reverses this and rebuilds a nested config only
 * when its flag is true.
 */
package app.video.editor.config;

import android.content.Context;
import android.os.Bundle;

import app.ads2.AdsConfiguration;
import app.drawable.DrawableIds;
import app.drawable.EditorMenuIds;
import app.editor2.MediaEditorConfig;
import app.player.state.PlaybackInfo;
import app.player.state.PlayerState;
import app.player.state.TrackState;

public class VideoEditorConfig extends MediaEditorConfig implements PlayerState {
    /**
     * Null until set, restored or filled in by Builder.build.
     */
    public ViewerConfig viewerConfig = null;
    public AddMusicConfig addMusicConfig = null;
    public int editorMenuRes = EditorMenuIds.video_editor_menu;
    public int saveIconRes = DrawableIds.ic_save_large;
    public boolean videoQualitySourceOptimizationEnabled = false;
    public boolean audioQualitySourceOptimizationEnabled = false;
    public boolean clipArrangeEnabled = true;

    @Override
    public boolean isVideoQualitySourceOptimizationEnabled() {
        return videoQualitySourceOptimizationEnabled;
    }

    @Override
    public int getEditorMenuRes() {
        return editorMenuRes;
    }

    @Override
    public boolean isClipArrangeEnabled() {
        return clipArrangeEnabled;
    }

    @Override
    public boolean isAudioQualitySourceOptimizationEnabled() {
        return audioQualitySourceOptimizationEnabled;
    }

    /**
     * Returns the field directly, so a config not made through Builder.build can return null here.
     */
    @Override
    public PlaybackInfo getPlaybackInfo() {
        return addMusicConfig;
    }
    @Override
    public TrackState getTrackState() {
        return viewerConfig;
    }

    public int getSaveIconRes() {
        return saveIconRes;
    }

    public static class Builder {
        public VideoEditorConfig config;

        public Builder() {
            this.config = new VideoEditorConfig();
        }

        public Builder withCallbacks(AdsConfiguration callbacks) {
            this.config.setAdsConfiguration(callbacks);
            return this;
        }

        public Builder withEditorMenu(int editorMenuRes) {
            VideoEditorConfig.setEditorMenu(this.config, editorMenuRes);
            return this;
        }

        /**
         * Can run before build, and build then only fills in the nested configs the bundle did not
         * recreate.
         */
        public Builder restore(Context context, Bundle bundle) {
            this.config.restoreState(context, bundle);
            return this;
        }

        public VideoEditorConfig build() {
            // Checks through the getters, so nested configs already set by restore or a caller are
            // kept, not replaced.
            if (this.config.getTrackState() == null) {
                VideoEditorConfig.setViewerConfig(this.config, new ViewerConfig.Builder().build());
            }
            if (this.config.getPlaybackInfo() == null) {
                VideoEditorConfig.setAddMusicConfig(this.config, new AddMusicConfig.Builder().build());
            }
            return this.config;
        }
    }

    @Override
    public String getPersistName() {
        return "VideoEditorConfig";
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
        super.saveState(savedInstanceState);
        // Stored as codes, not raw ids, and a menu id that ResourceCodes does not know is saved as
        // 200.
        savedInstanceState.putInt("VideoEditorConfig.editorMenuRes", ResourceCodes.menuToCode(this.editorMenuRes));
        savedInstanceState.putInt("VideoEditorConfig.saveIconRes", ResourceCodes.saveIconToCode(this.saveIconRes));
        savedInstanceState.putBoolean("VideoEditorConfig.videoQualitySourceOptimizationEnabled", this.videoQualitySourceOptimizationEnabled);
        savedInstanceState.putBoolean("VideoEditorConfig.audioQualitySourceOptimizationEnabled", this.audioQualitySourceOptimizationEnabled);
        savedInstanceState.putBoolean("VideoEditorConfig.clipArrangeEnabled", this.clipArrangeEnabled);
        // Presence flags let restoreState tell a missing nested config from one saved with all
        // defaults.
        savedInstanceState.putBoolean("VideoEditorConfig.addMusicConfig", this.addMusicConfig != null);
        savedInstanceState.putBoolean("VideoEditorConfig.editorViewerConfig", this.viewerConfig != null);
        if (this.viewerConfig != null) {
            this.viewerConfig.saveState(savedInstanceState);
        }
        if (this.addMusicConfig != null) {
            this.addMusicConfig.saveState(savedInstanceState);
        }
    }

    @Override
    public void restoreState(Context context, Bundle savedInstanceState) {
        super.restoreState(context, savedInstanceState);
        // Defaults 200 and 100 map back to the editor menu and the save icon when the keys are
        // absent.
        this.editorMenuRes = ResourceCodes.codeToMenu(savedInstanceState.getInt("VideoEditorConfig.editorMenuRes", 200));
        this.saveIconRes = ResourceCodes.codeToSaveIcon(savedInstanceState.getInt("VideoEditorConfig.saveIconRes", 100));
        this.videoQualitySourceOptimizationEnabled = savedInstanceState.getBoolean("VideoEditorConfig.videoQualitySourceOptimizationEnabled", false);
        this.audioQualitySourceOptimizationEnabled = savedInstanceState.getBoolean("VideoEditorConfig.audioQualitySourceOptimizationEnabled", false);
        this.clipArrangeEnabled = savedInstanceState.getBoolean("VideoEditorConfig.clipArrangeEnabled", true);
        // Bundle.getBoolean returns false for a missing key, and a false flag leaves the existing
        // field untouched, not cleared.
        if (savedInstanceState.getBoolean("VideoEditorConfig.editorViewerConfig")) {
            this.viewerConfig = new ViewerConfig.Builder().build();
            this.viewerConfig.restoreState(context, savedInstanceState);
        }
        if (savedInstanceState.getBoolean("VideoEditorConfig.addMusicConfig")) {
            this.addMusicConfig = new AddMusicConfig.Builder().build();
            this.addMusicConfig.restoreState(context, savedInstanceState);
        }
    }

    public final void applyEditorMenu(int editorMenuRes) {
        this.editorMenuRes = editorMenuRes;
    }

    public final void applyViewerConfig(ViewerConfig viewerConfig) {
        this.viewerConfig = viewerConfig;
    }

    public final void applyAddMusicConfig(AddMusicConfig addMusicConfig) {
        this.addMusicConfig = addMusicConfig;
    }

    /**
     * The static setters only forward to the instance apply methods, which the Builder uses.
     */
    public static void setEditorMenu(VideoEditorConfig config, int editorMenuRes) {
        config.applyEditorMenu(editorMenuRes);
    }

    public static void setViewerConfig(VideoEditorConfig config, ViewerConfig viewerConfig) {
        config.applyViewerConfig(viewerConfig);
    }

    public static void setAddMusicConfig(VideoEditorConfig config, AddMusicConfig addMusicConfig) {
        config.applyAddMusicConfig(addMusicConfig);
    }
}
