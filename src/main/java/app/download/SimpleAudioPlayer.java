/*
 * Plays one audio Uri at a time through a single shared ExoPlayer and reports its state and
 * progress to registered listeners. init wires an HTTP data source, a shared disk cache and a
 * download manager. preparePlayer then picks a cache-backed source for http(s) Uris, queuing a
 * download when none is tracked, or a plain local source otherwise. Player callbacks reach
 * onPlayerStateChanged, which notifies listeners and starts or stops a polling loop on the main
 * looper that reports progress. Most shared state is read and changed under the instance lock, and
 * progress, getProgress and seekTo all use the same 0..200 scale.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.util.Util;
import com.media.audio.simplePlayer.ExoPlayerDownloadService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleAudioPlayer implements Player.EventListener {
    /**
     * getInstance creates this without locking; the same object is returned on every later call.
     */
    public static SimpleAudioPlayer instance;
    public Context context;

    /**
     * State values are mapState codes 0..5 and progress is on the 0..200 scale; progress calls
     * come from the runnable posted to the main looper.
     */
    public interface PlaybackListener {
        void onStateChanged(Uri uri, int state);
        void onProgressChanged(Uri uri, int progress);
    }

    /**
     * Indexed by the result of mapState, 0..5, for logging; for example READY with playWhenReady
     * false maps to 4, STATE_READY_PAUSED.
     */
    public static final String[] STATE_NAMES = {
        "STATE_UNKNOWN", "STATE_IDLE", "STATE_BUFFERING", "STATE_READY_PLAYING", "STATE_READY_PAUSED","STATE_ENDED"
    };

    /**
     * Kept free of duplicates by addListener and iterated under the instance lock.
     */
    public List<PlaybackListener> listeners = new ArrayList<>();

    public SimpleExoPlayer player = null;
    public Uri currentUri = null;
    /**
     * Highest progress already reported; MIN_VALUE lets the first reading pass the greater-than
     * check.
     */
    public int lastProgress = Integer.MIN_VALUE;

    public boolean progressTracking = false;
    /**
     * True from seekTo until onSeekProcessed, so the polling loop sends no positions taken
     * mid-seek.
     */
    public AtomicBoolean seeking= new AtomicBoolean();

    public DataSource.Factory dataSourceFactory;
    public Cache cache = null;
    public DatabaseProvider databaseProvider;
    public DownloadManager downloadManager;
    public DownloadTracker downloadTracker;
    /**
     * Helper for the last Uri queued for download; released and replaced on each new queue and in
     * release.
     */
    public DownloadHelper downloadHelper = null;
    /**
     * Reads from the shared cache with the HTTP factory as upstream; stays null unless init
     * obtains a cache.
     */
    public CacheDataSourceFactory cacheDataSourceFactory;

    public boolean initialized = false;

    /**
     * Main-looper handler that runs progressRunnable every 100 ms while tracking is on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized(SimpleAudioPlayer.this) {
                if (player == null) return;
                if (!progressTracking) return;
                // Reports only while ready and not seeking; for example 30000 ms into a 120000 ms
                // track gives 30000*200/120000 = 50.
                if (player.getPlaybackState() == Player.STATE_READY
                        && !seeking.get()) {
                    // progress is reported on a 0..200 scale
                    int progress = (int) (player.getCurrentPosition() * 200f / player.getDuration());
                    // Only forward movement is sent, so after a backward seek nothing goes out
                    // until the position passes the target that seekTo stored in lastProgress.
                    if (progress > lastProgress) {
                        dispatchProgress(progress);
                        lastProgress = progress;
                    }
                }
            }
            // Reschedules itself outside the lock; the early returns above end the loop once
            // tracking stops or the player is gone.
            handler.postDelayed(progressRunnable, 100);
        }
    };

    public static SimpleAudioPlayer getInstance() {
        if (instance == null) {
            instance = new SimpleAudioPlayer();
        }
        return instance;
    }

    public void pause() {
        AppLog.debug("SimpleAudioPlayer.pause");
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        AppLog.debug("SimpleAudioPlayer.resume");
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Stops polling first, then detaches and frees the player under the lock; the download helper
     * and current Uri are cleared too, so the next play builds a fresh player.
     */
    public void release() {
        AppLog.debug("SimpleAudioPlayer.release");
        stopProgressTracking();
        if (player != null) {
            synchronized(SimpleAudioPlayer.this) {
                player.removeListener(this);
                player.stop();
                player.release();
                player = null;

                if (downloadHelper != null) {
                    downloadHelper.release();
                    downloadHelper = null;
                }

                currentUri = null;
            }
        }
    }

    /**
     * Resumes when the same Uri is still loaded and hasn't ended; a different Uri, or an ended
     * one, tears the player down and rebuilds it, which starts playback from the beginning.
     */
    public void play(Context context, Uri uri) {
        synchronized(SimpleAudioPlayer.this) {
            if (player != null) {
                if (currentUri != null && currentUri.equals(uri) && (player.getPlaybackState() != Player.STATE_ENDED)) {
                    resume();
                }
                else {
                    pause();
                    release();
                    preparePlayer(context, uri);
                }
            }
            else {
                preparePlayer(context, uri);
            }
        }
    }

    public boolean isPlaying() {
        if (player == null) return false;
        // Playing means ready with playWhenReady set, so buffering counts as not playing.
        return (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady());
    }

    public boolean isPlayingUri(Uri uri) {
        if (player == null || currentUri == null) return false;
        else
            return currentUri.equals(uri) ? isPlaying() : false;
    }

    public int getProgress() {
        synchronized(SimpleAudioPlayer.this) {
            // Same 0..200 scale as the polling loop; 0 when there is no player.
            return (player != null) ? (int) (player.getCurrentPosition() * 200f / player.getDuration()) : 0;
        }
    }

    public void seekTo(int progress) {
        if (player == null) return;
        synchronized(SimpleAudioPlayer.this) {
            // Converts back from the 0..200 scale: progress 50 on a 120000 ms track seeks to
            // 50/200*120000 = 30000 ms.
            long duration = (long) (progress / 200f * player.getDuration());
            seeking.set(true);
            // Marks the target as already reported, so the loop sends nothing until playback moves
            // past it.
            lastProgress = progress;
            player.seekTo(duration);
        }
    }

    public void addListener(PlaybackListener listener) {
        synchronized(SimpleAudioPlayer.this) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    public void removeListener(PlaybackListener listener) {
        synchronized(SimpleAudioPlayer.this) {
            if (listeners.contains(listener))
                listeners.remove(listener);
        }
    }

    /**
     * Builds a new player and assigns it over the field, so callers release any previous one
     * first, as play does.
     */
    public final void preparePlayer(Context context, Uri uri) {
        // Falls back to a late init with the given context, which also fills the cache and
        // download fields used below.
        if (dataSourceFactory == null) {
            AppLog.error("SimpleAudioPlayer.setUpSimpleExoPlayer, init() must be called before!");
            init(context);
        }

        player = new SimpleExoPlayer.Builder(context).build();

        MediaSource source = null;

        // Any scheme containing http, such as https, takes the online path; a null scheme takes
        // the local path.
        if (uri.getScheme() != null && uri.getScheme().contains("http")) {
            if (cache != null)
                source = buildOnlineMediaSource(uri);
            // Streams straight from the network when there is no cache or the cached source could
            // not be built.
            if (source == null)
                source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
        else {
            // local
            DefaultDataSourceFactory dsf = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "AlvoVan"));
            source = new ProgressiveMediaSource.Factory(dsf).createMediaSource(uri);
        }

        currentUri = uri;

        player.addListener(this);
        player.prepare(source);
        player.setPlayWhenReady(true);
    }

    /**
     * Returns null unless all four download fields exist, and also when any step throws, so
     * preparePlayer falls back to a plain network source. A Uri the tracker already knows plays
     * from its stored request; an unknown one is queued with the download service and meanwhile
     * plays through the cache factory.
     */
    public final MediaSource buildOnlineMediaSource(Uri uri) {
        MediaSource mediaSource = null;
        try {
            if (downloadManager != null && cache != null && databaseProvider != null && downloadTracker != null) {

                DownloadRequest downloadRequest = downloadTracker.getDownloadRequest(uri);
                if (downloadRequest != null) {
                    mediaSource = DownloadHelper.createMediaSource(downloadRequest, cacheDataSourceFactory);
                }
                else {
                    if (downloadHelper != null)
                        downloadHelper.release();

                    downloadHelper = DownloadHelper.forProgressive(context, uri);
                    downloadRequest = downloadHelper.getDownloadRequest(null);

                    // The false argument asks the service to start without running in the
                    // foreground.
                    DownloadService.sendAddDownload(context, ExoPlayerDownloadService.class, downloadRequest, false);

                    mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
                }
            }
        }
        catch(Throwable e) {
            AppLog.error("SimpleAudioPlayer.buildOnlineMediaSource failed");
            CrashlyticsWrapper.recordException(e);
        }
        return mediaSource;
    }

    /**
     * Collapses the player state plus playWhenReady into the 0..5 codes of STATE_NAMES; READY
     * splits into 3 when playing and 4 when paused, and a missing player or an unknown state gives
     * 0.
     */
    public final int mapState(boolean playWhenReady, int state) {
        if (player == null) return 0;

        if      (state == Player.STATE_IDLE)      return 1;
        else if (state == Player.STATE_BUFFERING) return 2;
        else if (state == Player.STATE_ENDED)     return 5;
        else
        if   (state == Player.STATE_READY) {
            if   (playWhenReady)
                 return 3;
            else return 4;
        }
        return 0;
    }

    /**
     * Maps the state for each listener and skips null entries; the lock makes addListener and
     * removeListener wait until the loop ends.
     */
    public final void notifyStateChanged(boolean playWhenReady, int state) {
        synchronized(SimpleAudioPlayer.this) {
            for(PlaybackListener listener : listeners) {
                if (listener != null)
                    listener.onStateChanged(currentUri, mapState(playWhenReady, state));
            }
        }
    }

    public final void dispatchProgress(int progress) {
        synchronized(SimpleAudioPlayer.this) {
            for(PlaybackListener listener : listeners) {
                if (listener != null)
                    listener.onProgressChanged(currentUri, progress);
            }
        }
    }

    /**
     * Resets lastProgress so the first tick after a restart reports even a position below the last
     * one sent.
     */
    public final void startProgressTracking() {
        synchronized(SimpleAudioPlayer.this) {
            progressTracking = true;
            lastProgress = Integer.MIN_VALUE;
            handler.postDelayed(progressRunnable, 100);
        }
    }

    /**
     * Clearing the flag and removing pending callbacks together stop the loop even when a tick is
     * already queued.
     */
    public final void stopProgressTracking() {
        synchronized(SimpleAudioPlayer.this) {
            progressTracking = false;
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AppLog.debug("SimpleAudioPlayer.onShuffleModeEnabledChanged");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        AppLog.debug("SimpleAudioPlayer.onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        AppLog.debug("SimpleAudioPlayer.onTimelineChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        AppLog.debug("SimpleAudioPlayer.onLoadingChanged: " + isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        AppLog.debug("SimpleAudioPlayer.onPlaybackParametersChanged: " + playbackParameters.toString());
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppLog.error("SimpleAudioPlayer.onPlayerError: " + error.toString());
    }

    /**
     * Drives progress polling: it runs only while ready and playing, so pausing, buffering, ending
     * or going idle stops it.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AppLog.debug("SimpleAudioPlayer.onPlayerStateChanged: " + STATE_NAMES[mapState(playWhenReady, playbackState)]);
        notifyStateChanged(playWhenReady, playbackState);
        if (playWhenReady && playbackState == Player.STATE_READY)
            startProgressTracking();
        else
            stopProgressTracking();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        AppLog.debug("SimpleAudioPlayer.onRepeatModeChanged");
    }

    @Override
    public void onSeekProcessed() {
        AppLog.debug("SimpleAudioPlayer.onSeekProcessed");
        // Lets the polling loop report again once the player has applied the seek.
        seeking.set(false);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        AppLog.debug("SimpleAudioPlayer.onPositionDiscontinuity: " + reason);
    }

    /**
     * Runs once; initialized is set even when cache or download setup throws, leaving those fields
     * null so playback uses plain network sources.
     */
    public synchronized void init(Context context) {
        AppLog.debug("SimpleAudioPlayer.init: " + initialized);
        if (initialized) return;

        this.context = context;
        try {
            dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getApplicationInfo().name));
            databaseProvider = new ExoDatabaseProvider(context);
            // Takes the cache from SimpleCacheInstance, which keeps a single instance;
            // NoOpCacheEvictor never evicts, so cached audio stays until removed.
            cache = SimpleCacheInstance.getInstance().getCache(ConfigurationManager.getInstance().getExoPlayerCacheDir(), new NoOpCacheEvictor(), databaseProvider);
            if (cache != null) {
                cacheDataSourceFactory = createCacheDataSourceFactory(dataSourceFactory, cache);
                // Downloads are set up only when a cache exists, since they write into it.
                initDownloads();
            }
        }
        catch(Throwable e) {
            AppLog.debug("SimpleAudioPlayer.init, cache/download initialization failed!");
            CrashlyticsWrapper.recordException(e);
        }

        initialized = true;
    }

    /**
     * Builds the download index on the shared database and migrates both legacy action files into
     * it first, so the manager and tracker created afterwards start from the migrated entries.
     */
    public final synchronized void initDownloads() {
        DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(databaseProvider);
        upgradeActionFile("actions", downloadIndex, false);
        // Entries from the tracked file are added as already completed.
        upgradeActionFile("tracked_actions", downloadIndex, true);
        // This factory writes downloaded bytes through to the cache, unlike the read-side factory
        // used for playback.
        CacheDataSource.Factory downloadDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(dataSourceFactory);
        downloadManager = new DownloadManager(context, downloadIndex, new DefaultDownloaderFactory(downloadDataSourceFactory));
        downloadTracker = new DownloadTracker(context, cacheDataSourceFactory, downloadManager);
    }

    /**
     * The legacy file is deleted after migration and also when migration fails; an IOException is
     * only logged.
     */
    public final void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                    new File(ConfigurationManager.getInstance().getExoPlayerCacheDir(), fileName),
                    /* downloadIdProvider= */ null,
                    downloadIndex,
                    /* deleteOnFailure= */ true,
                    addNewDownloadsAsCompleted);
        }
        catch (IOException e) {
            AppLog.error("Failed to upgrade action file: " + fileName);
        }
    }

    /**
     * The null write sink makes playback read the cache without writing to it, and
     * FLAG_IGNORE_CACHE_ON_ERROR sends reads upstream after a cache error; the listener only logs.
     */
    public final CacheDataSourceFactory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        CacheDataSource.EventListener eventListener = new CacheDataSource.EventListener() {
            @Override
            public void onCacheIgnored(int reason) {
                AppLog.debug("SimpleAudioPlayer.onCacheIgnored, reason: " + reason);
            }
            @Override
            public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
                AppLog.debug("SimpleAudioPlayer.onCachedBytesRead, cacheSize: " + cacheSizeBytes + " cacheRead: " + cachedBytesRead);
            }
        };
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSource.Factory(), /* cacheWriteDataSinkFactory= */ null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, eventListener);
    }

    /**
     * Clears initialized and reruns init with the application context when the manager is missing;
     * the result can still be null when there is no context or no cache.
     */
    public DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            Context context = MediaLibrary.getAppContext();
            if (context != null) {
                initialized = false;
                init(context);
            }
        }
        return downloadManager;
    }
}
