/*
 * Holds one lazily created disk cache that every caller shares, so the player and the download
 * manager work on the same cache object.
 */
package app.download;

import app.util.AppLog;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class SimpleCacheInstance {
    public static SimpleCacheInstance instance = null;
    public Cache cache = null;

    public static SimpleCacheInstance getInstance() {
        if (instance == null) {
            instance = new SimpleCacheInstance();
        }
        return instance;
    }

    /**
     * A failure is only logged and leaves cache null, so the next getCache call tries again.
     */
    public final void createCache(File cacheDir, CacheEvictor evictor, DatabaseProvider provider) {
        try {
            cache = new SimpleCache(cacheDir, evictor, provider);
        }
        catch(Throwable e) {
            AppLog.error("SimpleCacheInstance.createCache: " + e.toString());
        }
    }

    /**
     * The arguments matter only until a cache exists; later calls return that cache whatever
     * directory they pass.
     */
    public Cache getCache(File cacheDir, CacheEvictor evictor, DatabaseProvider provider) {
        if (cache == null) {
            createCache(cacheDir, evictor, provider);
        }
        return cache;
    }
}
