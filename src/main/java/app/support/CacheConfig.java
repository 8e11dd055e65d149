/*
 * Exposes a mutable cache-size limit through a getter; callers may change the public field before
 * use.
 */
package app.support;

/** Limits of the persistent media-info caches. */
public class CacheConfig {
    /** Entries an AVInfo cache keeps; trimming drops the oldest beyond it. */
    public int maxCacheSize = 1000;

    public int getMaxCacheSize() {
        return maxCacheSize;
    }
}
