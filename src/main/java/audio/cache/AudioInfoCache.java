package audio.cache;

import android.util.SparseArray;

import app.media.model.MediaInfo;
import media.library.MediaLibrary;
import app.cache.AVInfoListener;
import app.cache.AVInfoPersistence;
import app.ffmpeg.remote.FileInfoListener;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

////////////////   AVInfoCacheAudio //////////////////////////
public class AudioInfoCache implements FileInfoListener {
    // reads AVInfo of files that are not in the cache
    public RemoteServiceCommunicator loader;

    // active listener for asynchronous read operation
    public AVInfoListener listener = null;

    // Map of media id to AVInfo
    public SparseArray<AVInfo> infos = null;

    // true once register() has run
    public boolean registered = false;

    // singleton instance
    public static AudioInfoCache instance;

    /**
     * Created on the first call. register() hands this shared instance to the persistence reader,
     * so persisted data lands on the singleton.
     */
    static public AudioInfoCache getInstance() {
        if (AudioInfoCache.instance == null) AudioInfoCache.instance = new AudioInfoCache();
        return AudioInfoCache.instance;
    }

    public AudioInfoCache() {
        this.infos = new SparseArray<AVInfo>();
        loader = MediaLibrary.getHost();
    }

    // AVInfoListener
    @Override
    public void onOutputInfo(int id, AVInfo av, boolean cache) {
        AppLog.debug("AVInfoCacheAudio.onAVInfoRead, id: " + id);

        // A null result returns before notifyListener, so the waiting listener is never called.
        // readAVInfo takes this path for a null media.
        if (av == null) {
            AppLog.warn("AVInfoCacheAudio.onAVInfoRead, av is null, id: " + id);
            return; // nothing to do
        }

        // Only results flagged for caching get a cache code from their full path, enter the map
        // and are written to persistence asynchronously. Other results only reach the listener.
        if (cache) {
            synchronized (this) {
                av.m_CacheCode = AVInfo.calculateCacheCode(av.m_FullPath);
                this.infos.put(id, av);
                AVInfoPersistence.writeEntryAsync("AVInfoCacheAudio", id, av);
            }
        }

        // notify listener
        this.notifyListener(id, av);
    }

    /**
     * Receives the whole persisted cache read by register(). The old map is cleared before it is
     * replaced, so entries stored before this arrives are dropped from memory.
     */
    @Override
    public void onInputInfos(SparseArray<AVInfo> infos) {
        // Clear our cache and replace it with this one
        synchronized (this) {
            if (this.infos != null) this.infos.clear();
            this.infos = infos;
        }
    }

    // find returns the AVInfo of the given media, by id or by cache code of its path
    public synchronized AVInfo find(MediaInfo media) {
        // The id lookup comes first. The method holds the object lock, the same lock
        // notifyListener and clearListener take on the singleton.
        AVInfo item = this.infos.get(media.mediaId);

        // if not found and media has no valid id
        if (item == null && media.mediaId < 0) {
            // look it up by the cache code of its path
            for (int indx = 0; indx < this.infos.size(); indx++) {
                int id = this.infos.keyAt(indx);
                AVInfo av = this.infos.get(id);

                // The first entry whose code matches the media path wins. The path code is
                // recomputed for each entry.
                if (av.m_CacheCode == AVInfo.calculateCacheCode(media.path)) {
                    item = av;
                    break;
                }
            }
        }

        return item;
    }

    /**
     * indx is a position in the SparseArray, which keeps keys in ascending order. It must be below
     * size().
     */
    public AVInfo infoAt(int indx) {
        return this.infos.valueAt(indx);
    }

    // reads the persisted cache once
    public void register() {
        // The flag is set as soon as the asynchronous read starts, so a call made while that read
        // is still running does not start a second one.
        if (!this.registered) {
            AVInfoPersistence.readAllDataAsync("AVInfoCacheAudio", AudioInfoCache.getInstance());

            this.registered = true;
        }
    }

    // inform caller when audio info we asked for is read!
    public final void notifyListener(int id, AVInfo av) {
        AppLog.warn("AVInfoCacheAudio.notifyListener");

        // A Throwable from the listener is logged and recorded here instead of propagating to the
        // caller of onOutputInfo.
        synchronized (AudioInfoCache.instance) {
            if (this.listener != null) {
                try {
                    this.listener.onAVInfoAdded(id, av);
                } catch (Throwable e) {
                    AppLog.error("AVInfoCacheAudio.onAVInfoRead, exception: " + e.toString());
                    CrashlyticsWrapper.recordException(e);
                }
            } else AppLog.warn("AVInfoCacheAudio.onAVInfoRead, No cache listener!");
        }
    }

    /**
     * Only one listener is kept. Each call replaces it, so the result of an earlier read that is
     * still pending goes to the newest client. A cached entry is used when its cache code is -1 or
     * matches the current path. Otherwise it is dropped from persistence and memory and read
     * again.
     */
    public void readAVInfo(MediaInfo media, AVInfoListener client) {
        // check if media info is null
        if (media == null) {
            AppLog.error("AVInfoCacheAudio.readAVInfo, MediaInfo is null!");

            onOutputInfo(-1, null, false);
            return;
        }

        // remember the listener for this read
        this.listener = client;

        // check cache first
        AVInfo av = this.find(media);

        // check if it has data?
        if (av == null) { // does not have in cache, need to read fresh
            VideoInfo video = new VideoInfo();
            video.mediaId = media.mediaId;
            video.fullPath = media.path;

            // The loader reports back through onOutputInfo of this cache.
            this.loader.readAVInfo(MediaLibrary.getAppContext(), video, this);
        }
        // cache has something, check the validity of this data by
        // comparing cache code with this new file
        else if (av.m_CacheCode == -1 || av.m_CacheCode == AVInfo.calculateCacheCode(media.path)) {

            // fine, cache is valid
            AppLog.debug("AVInfoCacheAudio.readAVInfo, data in cache is Valid : " + media.path);

            // Passed with cache false, so the entry is neither given a new code nor written again.
            onOutputInfo(media.mediaId, find(media), false);
        } else { // cache data is not valid

            AppLog.debug("AVInfoCacheAudio.readAVInfo, data in cache not valid : " + media.path + " av.m_CacheCode" + av.m_CacheCode + " calculatedCache: " + AVInfo.calculateCacheCode(media.path));

            // cache is not valid! cache data has invalid cache code compared to new media
            AVInfoPersistence.deleteEntry("AVInfoCacheAudio", media.mediaId);

            synchronized (this) {
                this.infos.delete(media.mediaId);
            }

            VideoInfo video = new VideoInfo();
            video.mediaId = media.mediaId;
            video.fullPath = media.path;

            // read fresh
            this.loader.readAVInfo(MediaLibrary.getAppContext(), video, this);

        }
    }

    public void clearListener() {
        synchronized (AudioInfoCache.instance) {
            this.listener = null;
        }
    }

    public int size() {
        return this.infos.size();
    }
} // AVInfoCacheAudio stores AVInfo of audio sources
