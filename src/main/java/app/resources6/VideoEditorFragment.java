package app.resources6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;

import gpuimage.filter.ImageFilter;
import app.bitmap.BitmapUtil;
import app.media.canvas.MediaPlayer2;
import app.obsato.VideoInfoCache;
import app.video.list.VideoListManager;
import app.video.settings.LinkedSource;
import app.video.settings.VideoQualitySettings;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;
import app.audio.background.BackgroundAudioManager;
import app.audio.background.BackgroundAudioPlayer;
import app.cachefile.CacheFileFactory;
import app.player.state.PlayerState;
import app.resources9.MediaEditorBase;
import app.session.Session;
import app.sticker.Sticker;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor for a timeline of video sources. It forwards player progress to the background audio
 * player and keeps the sticker list in step with the player time.
 */
public class VideoEditorFragment extends MediaEditorBase implements VideoEditor, PlayerProgressListener {
    public List<VideoSourceListener> listeners;            // List of video source listeners.
    public LinkedSource timeline;                          // Video sources.
    public String editorName;                        // Name of the engine audio input file.
    public PlayerState config;                             // Player configuration for the engine.
    public BackgroundAudioManager playerManager = null;    // Background audio manager.
    public BackgroundAudioPlayer player = null;            // Background audio player.
    public VideoViewer playbackListener;                 // Video viewer that reports playback progress.
    public VideoCropViewer stickerProvider;
    public VideoQualityController qualityController;       // Hold settings to control video quality based on the size of the video.
    public Bitmap placeholder = null;

    /**
     * Constructor.
     *
     * @param context Application context.
     */
    public VideoEditorFragment(Context context) {
        // Unlike the other constructor, this one neither builds stickers nor calls init().
        // restoreState does both once the saved timeline is back.
        super(context);

        this.context = context;
        // Default viewers are set here so that getVideoViewer, getVideoCropViewer and
        // onCountChanged have an object to use before any setter runs.
        this.playbackListener = new NullVideoViewer();
        this.stickerProvider = new NullVideoCropViewer();
        this.listeners = new ArrayList<>(4);
        // The timeline starts empty here. Methods that read index 0 (getImageSize, loadThumbnail,
        // getBitmap) must not run until a source has been added or restored.
        this.timeline = VideoSourceFactory.createEmpty();
        this.playerManager = new BackgroundAudioManager(context);
        this.editorName = null;
        this.qualityController = new VideoQualityController();
        // If no engine service has been registered yet, getEngineService() returns null and this
        // line throws.
        this.config = EditorServices.getEngineService().getPlayerState();
        this.sessionStore = new CacheFileFactory(context);
    }

    /**
     * Constructor.
     *
     * @param context Application context.
     * @param videos  List of video sources that compose the video.
     */
    public VideoEditorFragment(Context context, LinkedSource videos) {
        super(context);

        this.context = context;
        this.playbackListener = new NullVideoViewer();
        this.stickerProvider = new NullVideoCropViewer();
        this.listeners = new ArrayList<>(4);
        this.timeline = videos;
        this.playerManager = new BackgroundAudioManager(context);
        this.editorName = null;
        this.qualityController = new VideoQualityController();
        this.sessionStore = new CacheFileFactory(context);
        this.config = EditorServices.getEngineService().getPlayerState();

        // The sticker list, init() and the thumbnail load come after every field is set.
        // loadThumbnail() reads the first source, so the given timeline must not be empty.
        stickers = new StickerTimeline(timeline);
        init();
        loadThumbnail();
    }

    /**
     * Saves video source data and session.
     *
     * @param outState Data is saved to this bundle.
     */
    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        // Save background audio project.
        playerManager.saveState(outState);
        qualityController.saveState(outState);
        timeline.saveState(outState);
        filterEditor.saveState(outState);

        // Without a session, the sticker files are saved with a null directory.
        File directory = null;
        if (session != null) {
            directory = session.getDirectory();
        }
        stickers.saveFileState(context, directory, outState);

        if (session != null) {
            // restoreState reads this key to rebuild the session when none is attached.
            outState.putString("VideoEditor.sessionKey", session.getKey());
        }

        // config is null only when the engine service handed back none. getEditorConfiguration
        // fills it lazily.
        if (config != null) {
            Bundle playerBundle = new Bundle();
            config.saveState(playerBundle);
            outState.putBundle("VideoEditorConfig.Bundle.Key", playerBundle);
        }
    }

    /**
     * Restores video source data and session.
     *
     * @param context Application context.
     * @param inState Data is read from this bundle.
     */
    @Override
    public void restoreState(Context context, Bundle inState) {
        super.restoreState(context, inState);

        // The session is resolved first because the sticker files are read back from its directory
        // further down.
        if (session == null) {
            String sessionKey = inState.getString("VideoEditor.sessionKey", null);
            session = sessionStore.createSession(sessionKey);
        }

        this.timeline.restoreState(context, inState);
        this.playerManager.restoreState(context, inState);
        this.qualityController.restoreState(context, inState);
        // The sticker list is rebuilt only after the timeline has been restored, and it replaces
        // any list held before.
        this.stickers = new StickerTimeline(timeline);

        Bundle playerBundle = inState.getBundle("VideoEditorConfig.Bundle.Key");
        if (playerBundle != null) {
            config.restoreState(context, playerBundle);
        }

        File directory = null;
        if (session != null) {
            directory = session.getDirectory();
        }
        stickers.restoreFileState(context, directory, inState);

        // init() registers qualityController with the canvas manager. filterEditor is
        // restored only after that has run.
        init();

        filterEditor.restoreState(context, inState);
    }

    /**
     * Releases the background audio player and the placeholder image.
     */
    @Override
    public void destroy() {
        // Base cleanup runs first. A failure while recycling the placeholder is recorded and not
        // rethrown.
        super.destroy();

        if (player != null) {
            player.release();
        }

        try {
            if (placeholder != null && !placeholder.isRecycled()) {
                placeholder.recycle();
                placeholder = null;
            }
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
    }

    /**
     * Initializes data.
     */
    @Override
    public void init() {
        super.init();

        canvasManager.addListener(qualityController);
    }

    @Override
    public String getPersistName() {
        return "VideoEditor";
    }

    /**
     * Adds a video source at the specified index.
     *
     * @param index Where the video source is added.
     * @param video Adds this video.
     */
    @Override
    public void addVideoSourceAt(int index, VideoSource video) {
        // AV info is requested with no callback. Until it is available,
        // requiresSeparateAudioProcessing treats the source as needing separate audio processing.
        this.timeline.insertSource(index, video);
        notifyListeners();

        VideoInfoCache.getInstance().readAVInfo(video, null);
    }

    /**
     * Notifies listeners that video sources have changed.
     */
    public final void notifyListeners() {
        // A listener must not add or remove listeners inside onVideoSourceUpdated. The for-each
        // over the ArrayList would throw ConcurrentModificationException.
        for (VideoSourceListener listener : listeners) {
            listener.onVideoSourceUpdated(timeline);
        }
    }

    /**
     * Removes the selected video sources.
     */
    @Override
    public void removeSelectedSources() {
        timeline.removeSelected();
        notifyListeners();
    }

    /**
     * Returns the current engine audio input file.
     *
     * @return Name of the engine audio input file.
     */
    @Override
    public String getEngineAudioInputFile() {
        return editorName;
    }

    /**
     * Sets the current engine audio input file.
     *
     * @param audioName Name of the engine audio input file.
     */
    @Override
    public void setEngineAudioInputFile(String audioName) {
        this.editorName = audioName;
    }

    /**
     * Returns the background audio player.
     *
     * @return Background audio player, or null if playback is disabled.
     */
    @Override
    public BackgroundAudioPlayer getAudioEditor() {
        return player;
    }

    /**
     * Returns the background audio manager.
     *
     * @return Background audio manager.
     */
    @Override
    public BackgroundAudioManager getBackgroundAudioManager() {
        return playerManager;
    }

    /**
     * Returns the player configuration for the Android media engine.
     *
     * @return Configuration for the media engine.
     */
    @Override
    public PlayerState getEditorConfiguration() {
        // The configuration is fetched lazily, so a null config is refilled from the engine
        // service on first use.
        if (config == null) {
            config = EditorServices.getEngineService().getPlayerState();
        }

        return config;
    }

    /**
     * Sets the player configuration for the Android media engine.
     *
     * @param config Player configuration for the Android media engine.
     */
    @Override
    public void setEditorConfiguration(PlayerState config) {
        this.config = config;
        // The quality settings are rebuilt from the new config, so config must not be null here.
        this.qualityController.updateConfig(timeline, config.isVideoQualitySourceOptimizationEnabled(),
                this.config.isAudioQualitySourceOptimizationEnabled());
    }

    /**
     * Returns a list of video sources.
     *
     * @return List of video sources.
     */
    @Override
    public LinkedSource getVideoSourceConfig() {
        // Offsets are refreshed before the timeline is handed out, so they match the current order
        // and trims.
        timeline.refreshOffsets();
        return timeline;
    }


    /**
     * Returns the canvas size. It is used as the resolution of the sticker overlay.
     *
     * @return Canvas size.
     */
    public Size getPreviewSize() {
        return canvasManager.getCanvasSize();
    }

    /**
     * Swap positions in the video source list.
     *
     * @param from Swap this video source...
     * @param to   With this video source.
     */
    @Override
    public void swapVideoSources(int from, int to) {
        timeline.swapSources(from, to);
        notifyListeners();
    }

    /**
     * Returns the resolution of the first video source.
     *
     * @return Resolution of the first video source.
     */
    @Override
    public Size getImageSize() {
        // Throws on an empty timeline. Only the first source decides the size.
        return timeline.get(0).getResolution();
    }

    /**
     * Adds a video source.
     *
     * @param video Source video.
     */
    @Override
    public void addVideoSource(VideoSource video) {
        timeline.addSource(video);
        notifyListeners();

        VideoInfoCache.getInstance().readAVInfo(video, null);
    }

    /**
     * Replaces a video source with a copy trimmed to the given range, or with an untrimmed
     * copy if the range is not trimmed but the source is.
     *
     * @param video  Video source to replace.
     * @param range  Time range to apply.
     * @param notify True to notify listeners after the change.
     */
    @Override
    public void setVideoTrimData(VideoSource video, TimeRange range, boolean notify) {
        // If neither the range nor the source is trimmed, nothing changes and no listener is told,
        // even when notify is true. A changed source is replaced by a new instance, so the
        // passed-in object is no longer in the timeline.
        if (range.isTrimmed()) {
            VideoSource trimmed = VideoSourceFactory.createRange(video, range.getStartTime(), range.getEndTime());
            timeline.replaceSource(video, trimmed);
            if (notify) {
                notifyListeners();
            }
        } else if (video.isTrimmed()) {
            VideoSource untrimmed = VideoSourceFactory.copySource(video);
            timeline.replaceSource(video, untrimmed);
            if (notify) {
                notifyListeners();
            }
        }
    }

    /**
     * Loads a thumbnail of the first video source.
     */
    public final void loadThumbnail() {
        // The thumbnail always comes from the first source, so the timeline must hold at least
        // one.
        final MediaPlayer2 video = timeline.get(0);

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(video.getUri());
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                AppLog.error("VideoEditorActivity.Glide.onLoadFailed");
                if (exception != null) {
                    CrashlyticsWrapper.recordException(exception);
                }

                // Returning false lets Glide go on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Resized to a 64 dp square. At density 3 that is 192 by 192 pixels. The old
                // thumbnail is recycled only once a resized copy exists, so a failed resize keeps
                // the previous one.
                Bitmap thumbnail = BitmapUtil.resizeBitmap(resource, PixelUtil.dpIntToPx(context, 64), PixelUtil.dpIntToPx(context, 64), 1);
                if (thumbnail != null) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        try {
                            bitmap.recycle();
                        } catch (Throwable t) {
                            AppLog.error("VideoEditorActivity.Glide.onResourceReady: " + t.toString());
                        }
                    }

                    bitmap = thumbnail;
                }

                // Returning false lets Glide still deliver the resource to its target.
                return false;
            }
        });
        builder.submit();
    }


    /**
     * Enables or disables audio playback.
     *
     * @param state State of playback of audio.
     */
    @Override
    public void enableBackgroundAudioPlayback(boolean state) {
        // Enabling always creates a new player, releasing any earlier one first. Disabling
        // releases and detaches the player only when one exists.
        if (state) {
            if (player != null) {
                player.release();
            }

            player = new BackgroundAudioPlayer(context);
            playerManager.setListener(player);
        } else {
            if (player != null) {
                player.release();
                player = null;
                playerManager.setListener(null);
            }
        }
    }

    @Override
    public void onStateChanged(int state) {
        
    }

    /**
     * The player has updated progress.
     *
     * @param currentTimeMs Current playback time.
     * @param playbackSpeed Playback speed.
     * @param totalTimeMs   Total playback time.
     * @param totalTimeUs   Passed on to the background audio player.
     */
    @Override
    public void onProgress(long currentTimeMs, float playbackSpeed, long totalTimeMs, float totalTimeUs) {
        // Progress, completion and position events are forwarded only while a background audio
        // player exists.
        if (player != null) {
            player.onProgress(currentTimeMs, playbackSpeed, totalTimeMs, totalTimeUs);
        }
    }

    /**
     * Playback has completed.
     */
    @Override
    public void onCompleted() {
        if (player != null) {
            player.onCompleted();
        }
    }

    /**
     * The player position has changed.
     *
     * @param currentTimeMs Current playback time.
     */
    @Override
    public void onPositionChanged(long currentTimeMs) {
        if (player != null) {
            player.onPositionChanged(currentTimeMs);
        }
    }

    @Override
    public void onPlaybackChanged(boolean finished, long currentTimeMs) {
        // Once playback has finished, showAll is turned off on every screen.
        final int currentScreen = getCurrentScreen();
        // On these editor screens all stickers are shown.
        if (!finished && (currentScreen == 12 || currentScreen == 8 || currentScreen == 10 || currentScreen == 7)) {
            stickers.setShowAll(true);
        } else {
            stickers.setShowAll(false);
        }

        if (player != null) {
            player.onPlaybackChanged(finished, currentTimeMs);
        }
    }

    /**
     * Adds a listener to notify changes to the video sources.
     *
     * @param listener Listens to changes in video data.
     */
    @Override
    public void addOnVideoSourceUpdateListener(VideoSourceListener listener) {
        // Duplicates are ignored, so each listener is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes a listener that notifies when the video source has changed.
     *
     * @param listener Listens to changes in video data.
     */
    @Override
    public void removeOnVideoSourceUpdateListener(VideoSourceListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns the video viewer.
     *
     * @return Video viewer.
     */
    @Override
    public VideoViewer getVideoViewer() {
        return playbackListener;
    }

    /**
     * Returns the video crop viewer.
     *
     * @return Video crop viewer.
     */
    @Override
    public VideoCropViewer getVideoCropViewer() {
        return stickerProvider;
    }

    /**
     * Sets the video viewer and registers this editor for its progress updates.
     *
     * @param viewer Video viewer.
     */
    @Override
    public void setVideoViewer(VideoViewer viewer) {
        // Only a non-null viewer gets this editor registered as its progress listener.
        this.playbackListener = viewer;
        if (this.playbackListener != null) {
            this.playbackListener.addPlayerProgressListener(this);
        }
    }

    /**
     * Sets the video crop viewer.
     *
     * @param provider Video crop viewer.
     */
    @Override
    public void setVideoCropViewer(VideoCropViewer provider) {
        this.stickerProvider = provider;
    }

    /**
     * Sets the current player time.
     *
     * @param time Player time.
     */
    @Override
    public void setCurrentPlayerTimeMs(long time) {
        // The sticker list moves to the new time before the player seeks.
        stickers.setTimestamp(time);
        filterEditor.setIntensity(time);
    }

    /**
     * Returns the filter that draws the stickers.
     *
     * @return Filter that displays stickers, or null if there are no stickers and no watermark.
     */
    @Override
    public ImageFilter getOverlayFilter() {
        // A new renderer is built on every call. The sticker canvas size is its view size and the
        // preview size is its output size.
        if (stickers.isEmpty() && stickers.getWatermark() == null) {
            return null;
        }

        return new StickerRenderer(stickers.getCanvasSize(), getPreviewSize(), stickers);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        AppLog.debug("VideoEditor.onStickerDeleted");
    }

    @Override
    public void onStickersChanged() {
        AppLog.debug("VideoEditor.onStickerListUpdated");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        AppLog.debug("VideoEditor.onCurrentStickerChanged");
    }

    /**
     * Returns true if separate audio processing is needed to mix audio clips.
     *
     * @return True if separate audio processing is needed.
     */
    @Override
    public boolean requiresSeparateAudioProcessing() {
        // Any source with audio and a reduced volume needs separate audio processing.
        for (int i = 0; i < timeline.size(); ++i) {
            MediaPlayer2 v = timeline.get(i);
            // A volume below 0.99 counts as reduced, so 0.995 is treated as full volume.
            if (v.isAudioEnabled() && v.getVolume() < 0.99) {
                return true;
            }
        }

        // Background audio needs separate audio processing.
        if (!playerManager.getProject().isEmpty()) {
            return true;
        }

        // With a single source, only a speed change matters. Its audio format is not checked, and
        // a speed between 0.99 and 1.01 counts as 1x.
        if (timeline.size() == 1) {
            MediaPlayer2 v = timeline.get(0);
            if (v.isAudioEnabled() && (v.getPlaybackSpeed() < 0.99f || v.getPlaybackSpeed() > 1.01f)) {
                return true;
            }

            return false;
        }

        // Every later source is compared against the first source's AV info. Missing AV info on
        // any source forces separate processing.
        AVInfo firstAvInfo = timeline.get(0).getAvInfo();
        if (firstAvInfo == null) {
            return true;
        }

        // Check whether any source differs in audio channel count, audio codec or sample rate,
        // or has a playback speed other than 1x.
        for (int i = 1; i < timeline.size(); ++i) {
            VideoSource vs = timeline.get(i);
            AVInfo sourceAvInfo = vs.getAvInfo();
            if (sourceAvInfo == null) {
                return true;
            }

            if (firstAvInfo.getAudioChannelCount() != sourceAvInfo.getAudioChannelCount()) {
                return true;
            }

            // More than two audio channels always needs separate processing.
            if (firstAvInfo.getAudioChannelCount() > 2) {
                return true;
            }

            if (firstAvInfo.m_AudioCodecId != sourceAvInfo.m_AudioCodecId) {
                return true;
            }

            if (firstAvInfo.m_AudioSampleRate != sourceAvInfo.m_AudioSampleRate) {
                return true;
            }

            // Accepted sample rates lie between 8000 and 48000 Hz. For example, 44100 passes and
            // 96000 does not.
            if (firstAvInfo.m_AudioSampleRate < 8000 || firstAvInfo.m_AudioSampleRate > 48000) {
                return true;
            }

            if (vs.isAudioEnabled() && (vs.getPlaybackSpeed() < 0.99f || vs.getPlaybackSpeed() > 1.01f)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public VideoQualitySettings getVideoQualitySettings() {
        return qualityController.getQualityConfig();
    }

    /**
     * Returns the thumbnail of the first video source, creating it if needed, or a placeholder.
     *
     * @return Thumbnail image.
     */
    @Override
    public Bitmap getBitmap() {
        // A cached thumbnail that has not been recycled is returned as is.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        MediaPlayer2 source = timeline.get(0);

        VideoInfo videoInfo;
        if (source.getUri() == null) {
            // Without a URI, the media store entry is looked up by getFilePath().
            videoInfo = VideoListManager.getInstance().getVideoInfoByPath(source.getFilePath());
        } else {
            videoInfo = VideoListManager.getInstance().getVideoInfoByUri(source.getUri(), false);
        }

        try {
            if (videoInfo != null && videoInfo.mediaId > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves the width and height, which is a quarter of the
                // pixels.
                options.inSampleSize = 2;

                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoInfo.mediaId, MediaStore.Video.Thumbnails.MINI_KIND, options);
            }

            // Only try to get a thumbnail if the media store failed to create it.
            if (bitmap == null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(source.getFilePath());

                // Takes the nearest sync frame 20% into the source. Start 1,000,000 and duration
                // 10,000,000 give 3,000,000 microseconds.
                bitmap = retriever.getFrameAtTime(source.getStartPosition() + (long) (source.getDurationUs() * .2f), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                retriever.release();
            }
        } catch (Throwable t) {
            AppLog.error("VideoEditor.getThumbnailImage: " + t.toString());
            AppLog.error("VM MAX MEMORY: " + Runtime.getRuntime().maxMemory() + " VM TOTAL MEMORY: " + Runtime.getRuntime().totalMemory() + " VM FREE MEMORY: " + Runtime.getRuntime().freeMemory());
            CrashlyticsWrapper.recordException(new NullPointerException(source.getMediaTitle()));
        }

        if (bitmap != null) {
            return bitmap;
        }

        // The placeholder is decoded once and reused, and destroy() recycles it.
        if (placeholder == null) {
            placeholder = BitmapFactory.decodeResource(context.getResources(), Drawables.thumbnail_placeholder);
        }

        return placeholder;
    }


    @Override
    public boolean restoreSession(Context context, Session session) {
        super.restoreSession(context, session);

        // When the project is invalid, nothing of this editor's own state is restored. The base
        // class has already run its own restore.
        if (!ProjectUtils.isProjectValid(context, session)) {
            return false;
        }

        restoreState(context, session.getBundle());
        // The bitmap is reloaded from the restored first source.
        loadThumbnail();

        return true;
    }

    @Override
    public void saveSession() {
        super.saveSession();
    }

    @Override
    public int getLayerCount() {
        return 1;
    }

    @Override
    public void onCountChanged(int add, int completed) {
        // The viewer gets the current playback state before the base class handles the count
        // change.
        playbackListener.setFilters(filterEditor.getPreviewFilters());
        super.onCountChanged(add, completed);
    }
}
