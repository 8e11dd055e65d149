package app.resources6;

import android.content.Context;
import android.os.Bundle;

import app.media.canvas.OutputCanvasSettings;
import app.video.settings.LinkedSource;
import app.video.settings.VideoQualitySettings;
import app.video.settings.VideoSource;
import app.resources9.CanvasManager;
import persist.bundle.Persistable;

/**
 * Holds the video quality settings and updates them when the output canvas changes.
 */
public class VideoQualityController implements Persistable, CanvasManager.CanvasManagerListener {
    public VideoQualitySettings qualityConfig = null; // Configuration to control video quality settings.

    /**
     * Constructor.
     */
    public VideoQualityController() {
        super();

        // Starts from default settings, so saveState and restoreState always have an object to
        // work on.
        qualityConfig = new VideoQualitySettings.Builder().build();
    }

    public VideoQualitySettings getQualityConfig() {
        return qualityConfig;
    }

    /**
     * Returns the name under which this object is persisted.
     *
     * @return The persist name of this object.
     */
    @Override
    public String getPersistName() {
        return "VideoQualityManager";
    }

    @Override
    public void saveState(Bundle outState) {
        qualityConfig.saveState(outState);
    }

    /**
     * Replaces the settings object entirely. Values restored earlier or set by onRendererChanged
     * are not carried over.
     */
    public void updateConfig(LinkedSource videos, boolean videoSourceOptimization, boolean audioSourceOptimization) {
        VideoQualitySettings.Builder builder = new VideoQualitySettings.Builder();
        builder.setSources(videos);
        builder.setVideoEnabled(videoSourceOptimization);
        builder.setAudioEnabled(audioSourceOptimization);

        qualityConfig = builder.build();
    }

    @Override
    public void restoreState(Context context, Bundle inState) {
        // Restores into the existing object instead of replacing it.
        qualityConfig.restoreState(context, inState);
    }


    /**
     * Recalculates video quality settings.
     *
     * @param config Video canvas settings.
     */
    @Override
    public void onRendererChanged(OutputCanvasSettings config) {
        // Only the output size is passed on.
        this.qualityConfig.onResolutionChanged(config.getOutputSize());
    }

    @Override
    public void onLayerChanged(VideoSource video) {
    }
}
