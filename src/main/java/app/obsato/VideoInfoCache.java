/*
 * Keeps a process-wide map from media id to AVInfo for videos, backed by asynchronous persistence
 * and filled on demand by a remote reader. loadAVInfo checks the map and either reuses a valid
 * entry or asks the reader. The reader answers through onOutputInfo, which stores fresh results
 * and forwards each result to the single registered listener. onInputInfos merges entries loaded
 * from persistence after saveCache starts the one-time read. Most map access is guarded by the
 * instance's monitor.
 */
package app.obsato;

import android.util.SparseArray;

import app.cache.AVInfoListener;
import app.cache.AVInfoPersistence;
import app.ffmpeg.remote.FileInfoListener;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.video.settings.VideoSource;
import media.library.MediaLibrary;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

public class VideoInfoCache implements FileInfoListener {
    /**
     * Created lazily by getInstance on first use.
     */
    public static VideoInfoCache instance = null;
    /**
     * Holds one listener at a time. Each loadAVInfo call replaces it, so a result for an earlier
     * request reaches whichever listener was set last.
     */
    public AVInfoListener listener = null;
    public SparseArray<AVInfo> cache = null;
    public boolean loaded = false;
    public RemoteServiceCommunicator reader;

    public VideoInfoCache(){
        super();

        cache = new SparseArray<>();
        reader = MediaLibrary.getHost();
    }

    public static VideoInfoCache getInstance() {
        if (instance == null) {
            instance = new VideoInfoCache();
        }
        return instance;
    }

    /**
     * Reader callback. addToCache true marks a fresh read, which is stamped with the cache code of
     * its path, stored and written out. False is passed when a map hit is replayed. A null av
     * returns before notifying, so the listener hears nothing.
     */
    @Override
    public void onOutputInfo(int mediaId, AVInfo av, boolean addToCache) {
        AppLog.debug("AVInfoCacheVideo.onAVInfoRead, id: " + mediaId);

        if (av == null) {
            AppLog.debug("AVInfoCacheVideo.onAVInfoRead, id: " + mediaId);

            return;
        }

        if(addToCache){
            synchronized (this){
                av.m_CacheCode = AVInfo.calculateCacheCode(av.m_FullPath);
                cache.put(mediaId, av);
                AVInfoPersistence.writeEntryAsync("AVInfoCacheVideo", mediaId, av);
            }

        }

        notifyListener(mediaId, av);
    }

    @Override
    public void onInputInfos(SparseArray<AVInfo> avs) {
        synchronized (this) {
            for (int i = 0; i < avs.size(); i++) {
                // Entries already in the map win over persisted ones, so results read while the
                // persisted load is running are not replaced by stored data.
                if (cache.get(avs.keyAt(i)) == null)
                    cache.put(avs.keyAt(i), avs.valueAt(i));
            }
        }
    }

    public synchronized boolean hasAVInfo(int mediaId){
        AVInfo av = cache.get(mediaId);
        return (av != null);
    }

    public synchronized AVInfo getAVInfo(VideoInfo videoInfo) {
        return cache.get(videoInfo.mediaId);
    }

    /**
     * index is a position from 0 to count() - 1, not a media id.
     */
    public AVInfo getAVInfoAt(int index) {
        return cache.valueAt(index);
    }

    /**
     * Starts the one-time asynchronous load of persisted entries into the singleton, which arrive
     * through onInputInfos; later calls do nothing.
     */
    public void saveCache(){
        if(!loaded){
            AVInfoPersistence.readAllDataAsync("AVInfoCacheVideo", VideoInfoCache.getInstance());
            loaded = true;
        }

    }

    public final void notifyListener(int id, AVInfo avInfo) {
        //Notify listener
        synchronized (VideoInfoCache.instance) {
            if(listener != null) {
                // Listener exceptions are caught and reported, so they do not propagate back into
                // onOutputInfo and its caller.
                try {
                    listener.onAVInfoAdded(id, avInfo);
                }catch(Throwable t) {
                    AppLog.error("AVInfoCacheVideo.onAVInfoRead, exception: " +t.toString() + " listener class: "+ listener.getClass().getSimpleName());
                    CrashlyticsWrapper.recordException(t);
                }
            } else {
                AppLog.warn("AVInfoCacheVideo.onAVInfoRead, No cache listener!");
            }
        }
    }


    public void readAVInfo(VideoSource videoSource, AVInfoListener avListener) {
        VideoInfo videoInfo = new VideoInfo();
        // The media id is the path's hashCode, so the same path always maps to the same cache
        // slot.
        videoInfo.mediaId = videoSource.getFilePath().hashCode();
        videoInfo.fullPath = videoSource.getFilePath();
        videoInfo.uri = videoSource.getUri();

        loadAVInfo(videoInfo, avListener);
    }


    public void loadAVInfo(VideoInfo videoInfo, AVInfoListener avListener ) {

        if (videoInfo == null) {
            AppLog.error("AVInfoCacheVideo.readAVInfo, videoinfo is null!");
            onOutputInfo(-1, null, false);

            return;
        }

        listener = avListener;

        AVInfo av = getAVInfo(videoInfo);

        if(av == null) {
            AppLog.debug("AVInfoCacheVideo.readAVInfo, data is not in Cache");
            reader.readAVInfo(MediaLibrary.getAppContext(), videoInfo, this);
        } else {
            // A stored cache code of -1 is accepted without comparison. Otherwise it must match
            // the code computed from the current path, or the entry is dropped from persistence
            // and memory and read again.
            if(av.m_CacheCode != -1 && av.m_CacheCode != AVInfo.calculateCacheCode(videoInfo.fullPath)) {
                AppLog.debug("AVInfoCacheVideo.readAVInfo, data in cache not valid : " + videoInfo.fullPath + " av.m_CacheCode"+ av.m_CacheCode+" calculatedCache: "+AVInfo.calculateCacheCode(videoInfo.fullPath));
                //cached entry is stale: erase it and read the info again
                AVInfoPersistence.deleteEntry("AVInfoCacheVideo", videoInfo.mediaId);
                synchronized (this) {
                    cache.delete(videoInfo.mediaId);
                }
                reader.readAVInfo(MediaLibrary.getAppContext(), videoInfo, this);
            } else {
                AppLog.debug("AVInfoCacheVideo.readAVInfo, data in cache is Valid : " + videoInfo.fullPath);
                av = getAVInfo(videoInfo);
                onOutputInfo(videoInfo.mediaId, av, false);
            }
        }

    }

    public void clearListener() {
        synchronized (VideoInfoCache.instance) {
            this.listener = null;
        }
    }

    public int count() {
        return cache.size();
    }
}
