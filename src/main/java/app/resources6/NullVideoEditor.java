/*
 * Placeholder VideoEditor that accepts every call without keeping sources, listeners, sessions or
 * settings, so no setter affects a later getter. Most methods first write a debug line through
 * AppLog, and several log texts differ from the method name (getHistory logs getFilterEditor), so
 * search logs by the logged string. Getters return null, a fixed number, false, a fixed name, or a
 * new no-op helper on each call. The one piece of state is the thumbnail bitmap, decoded lazily by
 * getBitmap and recycled by destroy.
 */
package app.resources6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Size;

import app.resources9.BrushEditor;
import app.resources9.CanvasManager;
import app.resources9.EditorListener;
import app.resources9.NoOpBrushEditor;
import app.resources9.NoOpStickerView;
import app.resources9.NoOpTextEditor;
import app.resources9.ImageTransform;
import app.resources9.TextEditor;
import app.ads2.AdsConfiguration;
import app.session.Session;
import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.Rotation;
import media.library.MediaLibrary;
import app.video.settings.LinkedSource;
import app.video.settings.VideoQualitySettings;
import app.video.settings.VideoSource;
import app.sticker.StickerView2;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.audio.background.BackgroundAudioManager;
import app.audio.background.BackgroundAudioPlayer;
import app.player.state.PlayerState;

/**
 * Video editor that does nothing but log calls and return empty or no-op values.
 */
public class NullVideoEditor implements VideoEditor{

    /**
     * Writes nothing into outState, and restoreState reads nothing back, so saving and restoring
     * carries no state.
     */
    @Override
    public void saveState(Bundle outState) {

        AppLog.debug("NullVideoEditor.saveInstance");
    }

    @Override
    public void setEditorConfiguration(PlayerState config) {
        AppLog.debug("NullVideoEditor.setEditorConfiguration");
    }

    @Override
    public void setRotationData(Rotation rotation, boolean isFlippedHorizontal, boolean isFlippedVertical) {
        AppLog.debug("NullVideoEditor.setRotationData");
    }

    @Override
    public void applyFragmentActions(boolean newEditSession) {
        AppLog.debug("NullVideoEditor.applyFragmentActions");
    }

    @Override
    public void setVideoCropViewer(VideoCropViewer viewer) {
        AppLog.debug("NullVideoEditor.setVideoCropViewer");
    }

    /**
     * Returns null, so callers must check before using the audio manager.
     */
    @Override
    public BackgroundAudioManager getBackgroundAudioManager() {
        AppLog.debug("NullVideoEditor.getBackgroundAudioManager");
        return null;
    }

    /**
     * The same constant name for every instance, since no per-instance state exists to tell them
     * apart.
     */
    @Override
    public String getPersistName() {
        AppLog.debug("NullVideoEditor.getBundleName");
        return "NullVideoEditor";
    }

    /**
     * Reports one layer, without logging, even though no layer is held.
     */
    @Override
    public int getLayerCount() {
        return 1;
    }

    @Override
    public void startNewSession() {
        AppLog.debug("NullVideoEditor.startNewSession");
    }

    @Override
    public void setVideoViewer(VideoViewer videoViewer) {
        AppLog.debug("NullVideoEditor.setVideoViewer");
    }

    @Override
    public void setCurrentPlayerTimeMs(long currentPlayerTimeMs) {
        AppLog.debug("NullVideoEditor.setCurrentPlayerTimeMs");
    }

    /**
     * Always 0, because setDefaultScreen stores nothing that could be returned here.
     */
    @Override
    public int getDefaultScreen() {
        AppLog.debug("NullVideoEditor.getNextScreen");
        return 0;
    }

    @Override
    public void addListener(EditorListener listener) {
        AppLog.debug("NullVideoEditor.addOnMediaEditorEventsListener");
    }

    /**
     * Null rather than a no-op object, unlike the brush, text and sticker getters, so callers must
     * check it.
     */
    @Override
    public FilterEditor getHistory() {
        AppLog.debug("NullVideoEditor.getFilterEditor");
        return null;
    }

    /**
     * Each call builds a new NullVideoViewer, and setVideoViewer discards its argument. A viewer
     * passed in is therefore never returned, and two calls give distinct objects.
     */
    @Override
    public VideoViewer getVideoViewer() {
        AppLog.debug("NullVideoEditor.getVideoViewer");
        return new NullVideoViewer();
    }

    @Override
    public void addOnVideoSourceUpdateListener(VideoSourceListener listener) {
        AppLog.debug("NullVideoEditor.addOnVideoSourceUpdateListener");
    }

    @Override
    public CanvasManager getCanvasManager() {
        AppLog.debug("NullVideoEditor.getCanvasManager");
        return null;
    }

    @Override
    public void enableTextEditor(boolean enable) {AppLog.debug("NullVideoEditor.enableTextEditor");}

    @Override
    public ImageFilter getOverlayFilter() {
        AppLog.debug("NullVideoEditor.getOverlayFilter");
        return null;
    }

    /**
     * The index is not range-checked and the source is dropped, so a negative or past-the-end
     * index is accepted silently.
     */
    @Override
    public void addVideoSourceAt(int addedIndex, VideoSource newSource) {
        AppLog.debug("NullVideoEditor.addVideoSource-2");
    }

    @Override
    public boolean requiresSeparateAudioProcessing() {
        AppLog.debug("NullVideoEditor.requiresSeparateAudioProcessing");
        return false;
    }

    /**
     * 0 on every call, whatever setCurrentScreen received.
     */
    @Override
    public int getCurrentScreen() {
        AppLog.debug("NullVideoEditor.getCurrentScreen");
        return 0;
    }

    /**
     * No logging here, and false on every call because setEditing keeps no flag.
     */
    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public void removeSelectedSources() {
        AppLog.debug("NullVideoEditor.removeSelectedSources");
    }

    /**
     * A new NullVideoCropViewer on each call, since the argument of setVideoCropViewer is
     * discarded.
     */
    @Override
    public VideoCropViewer getVideoCropViewer() {
        AppLog.debug("NullVideoEditor.getVideoCropViewer");
        return new NullVideoCropViewer();
    }

    @Override
    public void setEngineAudioInputFile(String inputAudioFile) {
        AppLog.debug("NullVideoEditor.setEngineAudioInputFile");
    }

    @Override
    public void propagateEditing(boolean makeDirty) {
        AppLog.debug("NullVideoEditor.processGoProRequest");
    }

    /**
     * A fresh ImageTransform on each call, so changes made to a returned object are not seen by
     * the next call.
     */
    @Override
    public ImageTransform getTransform() {
        AppLog.debug("NullVideoEditor.getTransform");
        return new ImageTransform();
    }

    /**
     * Public and lazily filled: getBitmap decodes it on first use and destroy recycles it. A
     * bitmap that other code assigns here is also recycled by destroy.
     */
    public Bitmap thumbnail = null;
    @Override
    public Bitmap getBitmap() {
        AppLog.debug("NullVideoEditor.getThumbnailImage");
        // Decoded once from the placeholder drawable through the application context, then reused.
        // If decoding fails, BitmapFactory returns null, the field stays null, and the next call
        // tries again.
        if(thumbnail == null){
            thumbnail = BitmapFactory.decodeResource(MediaLibrary.getAppContext().getResources(),
                    Drawables.thumbnail_placeholder);
        }
        return thumbnail;
    }

    @Override
    public void restoreState(Context context, Bundle savedInstanceState) {
        AppLog.debug("NullVideoEditor.restoreInstance");
    }

    /**
     * A new NoOpBrushEditor on each call, never null.
     */
    @Override
    public BrushEditor getBrushEditor() {
        AppLog.debug("NullVideoEditor.getBrushEditor");
        return new NoOpBrushEditor();
    }

    @Override
    public void undo() {
        AppLog.debug("NullVideoEditor.undo");
    }

    @Override
    public void redo() {
        AppLog.debug("NullVideoEditor.redo");
    }

    @Override
    public void setCurrentScreen(int currentScreen) {
        AppLog.debug("NullVideoEditor.setCurrentScreen");
    }

    /**
     * A new NoOpTextEditor on each call, never null.
     */
    @Override
    public TextEditor getTextEditor() {
        AppLog.debug("NullVideoEditor.getTextEditor");
        return new NoOpTextEditor();
    }

    @Override
    public void destroy() {
        AppLog.debug("NullVideoEditor.destroy");

        // The isRecycled check avoids recycling twice when destroy runs more than once. Any
        // Throwable from recycling goes to CrashlyticsWrapper instead of escaping destroy.
        try {
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
            }
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
    }

    /**
     * The return type is written out in full because the imported StickerView2, which
     * setStickerManager takes, comes from app.sticker and is a different type.
     */
    @Override
    public app.resources9.StickerView2 getStickerEditor() {
        AppLog.debug("NullVideoEditor.getStickerEditor");
        return new NoOpStickerView();
    }

    @Override
    public void setVideoTrimData(VideoSource videoSource, TimeRange timeRange, boolean lastSource) {
        AppLog.debug("NullVideoEditor.setVideoTrimData");
    }

    @Override
    public void enableBackgroundAudioPlayback(boolean enable) {
        AppLog.debug("NullVideoEditor.enableBackgroundAudioPlayback");
    }

    @Override
    public void cancelFragmentActions() {
        AppLog.debug("NullVideoEditor.cancelFragmentActions");
    }

    @Override
    public void setAdConfiguration(AdsConfiguration adsConfiguration) {
        AppLog.debug("NullVideoEditor.setAdsConfiguration");

    }

    @Override
    public void setDefaultScreen(int nextDefaultScreen) {
        AppLog.debug("NullVideoEditor.setNextScreen");
    }

    /**
     * Null whatever setAdConfiguration received.
     */
    @Override
    public AdsConfiguration getAdConfiguration() {
        AppLog.debug("NullVideoEditor.getAdsConfiguration");
        return null;
    }

    @Override
    public void removeOnVideoSourceUpdateListener(VideoSourceListener listener) {
        AppLog.debug("NullVideoEditor.removeOnVideoSourceUpdateListener");
    }

    /**
     * False tells the caller that no session was restored; softSession is ignored.
     */
    @Override
    public boolean restoreSession(Context context, Session softSession) {
        AppLog.debug("NullVideoEditor.restoreSession");
        return false;
    }

    /**
     * Null even after saveSession, which stores nothing.
     */
    @Override
    public Session getSession() {
        AppLog.debug("NullVideoEditor.getSessionData");
        return null;
    }

    @Override
    public VideoQualitySettings getVideoQualitySettings() {
        AppLog.debug("NullVideoEditor.getVideoQualitySettings");
        return null;
    }

    @Override
    public void enableStickerEditor(boolean enable) {
        AppLog.debug("NullVideoEditor.enableStickerEditor");
    }

    /**
     * The argument is ignored, and the log text says rotate.
     */
    @Override
    public void setScale(float rotationSpeed) {
        AppLog.debug("NullVideoEditor.rotate");
    }

    /**
     * Returns null without logging.
     */
    @Override
    public BackgroundAudioPlayer getAudioEditor() {
        return null;
    }

    @Override
    public void saveSession() {
        AppLog.debug("NullVideoEditor.saveSession");
    }

    /**
     * Empty body with no log, so isEditing stays false.
     */
    @Override
    public void setEditing(boolean editing) {
    }

    @Override
    public void enableBrushEditor(boolean enable) {
        AppLog.debug("NullVideoEditor.enableBrushEditor");
    }

    /**
     * A null size, so callers that read width or height need a check.
     */
    @Override
    public Size getImageSize() {
        AppLog.debug("NullVideoEditor.getMediaResolution");
        return null;
    }

    @Override
    public void setStickerManager(StickerView2 stickerManager) {
        AppLog.debug("NullVideoEditor.setStickerView");
    }

    /**
     * Empty body with no log.
     */
    @Override
    public void hideStickerEditor() {
    }

    /**
     * Null even after setEngineAudioInputFile, which keeps nothing.
     */
    @Override
    public String getEngineAudioInputFile() {
        AppLog.debug("NullVideoEditor.getEngineAudioInputFile");
        return null;
    }

    @Override
    public void addVideoSource(VideoSource newSource) {
        AppLog.debug("NullVideoEditor.addVideoSource");
    }

    /**
     * Null whatever setEditorConfiguration received.
     */
    @Override
    public PlayerState getEditorConfiguration() {
        AppLog.debug("NullVideoEditor.getEditorConfiguration");
        return null;
    }

    /**
     * The indices are neither checked nor used, so equal or out-of-range indices raise no error.
     */
    @Override
    public void swapVideoSources(int index1, int index2) {

        AppLog.debug("NullVideoEditor.swapVideoSources");
    }

    /**
     * Null without logging.
     */
    @Override
    public LinkedSource getVideoSourceConfig() {
        return null;
    }
}
