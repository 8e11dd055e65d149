/*
 * Placeholder VideoViewer that NullVideoEditor.getVideoViewer creates anew on each call. It holds
 * no player, source, filters or listeners, so each query returns a fixed value. No call depends on
 * an earlier one, so release, pause and resume may come in any order.
 */
package app.resources6;

import gpuimage.filter.GpuImageFilterGroup;
import app.video.settings.LinkedSource;
import app.util.AppLog;

/**
 * Video viewer that does nothing but log each call.
 */
public class NullVideoViewer implements VideoViewer {

    /**
     * 0 even when no source was ever set, so callers see a valid-looking first index.
     */
    @Override
    public int getCurrentSourceIndex() {
        AppLog.debug("NullVideoViewer.getCurrentSourceIndex");
        return 0;
    }

    @Override
    public void refreshVideoPlaybackSettings() {
        AppLog.debug("NullVideoViewer.refreshVideoPlaybackSettings");
    }

    @Override
    public void setVideoStartTimeMs(long startTimeMs) {
        AppLog.debug("NullVideoViewer.setVideoStartTimeMs");
    }

    @Override
    public void setVideoEndTimeMs(long endTimeMs) {
        AppLog.debug("NullVideoViewer.setVideoEndTimeMs");
    }

    @Override
    public void setVideoSource(LinkedSource sourceList) {
        AppLog.debug("NullVideoViewer.setVideoSource");
    }

    @Override
    public void pause() {
        AppLog.debug("NullVideoViewer.pause");
    }

    @Override
    public void removeWatermark() {
        AppLog.debug("NullVideoViewer.removeWatermark");
    }

    /**
     * Stays 0 after seekTo or resume, because no position is tracked.
     */
    @Override
    public long getCurrentPlayerPosMs() {
        AppLog.debug("NullVideoViewer.getCurrentPlayerPosMs");
        return 0;
    }

    /**
     * False even right after resume.
     */
    @Override
    public boolean isPlaying() {
        AppLog.debug("NullVideoViewer.isPlaying");
        return false;
    }

    /**
     * The listener is not kept, so onProgress and the other callbacks never fire. Removing a
     * listener that was never added is harmless.
     */
    @Override
    public void addPlayerProgressListener(PlayerProgressListener listener) {
        AppLog.debug("NullVideoViewer.addPlayerProgressListener");
    }

    @Override
    public void resume() {
        AppLog.debug("NullVideoViewer.resume");

    }

    @Override
    public void releasePlayer() {
        AppLog.debug("NullVideoViewer.releasePlayer");
    }

    @Override
    public void seekTo(long seekToPosMs) {
        AppLog.debug("NullVideoViewer.seekTo");
    }

    @Override
    public void setFilters(GpuImageFilterGroup filter) {
        AppLog.debug("NullVideoViewer.setFilters");
    }

    @Override
    public void setVideoPlaybackEnabled(boolean enable) {
            AppLog.debug("NullVideoViewer.setVideoPlaybackEnabled");
    }

    @Override
    public void refresh() {
        AppLog.debug("NullVideoViewer.refresh");

    }


    @Override
    public void removePlayerProgressListener(PlayerProgressListener listener) {
        AppLog.debug("NullVideoViewer.removePlayerProgressListener");
    }
}
