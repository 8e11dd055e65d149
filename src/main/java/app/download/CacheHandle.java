/*
 * Supplies a cloud-storage downloader for the caller's context.
 */
package app.download;

import android.content.Context;

/**
 * Hands the font list a downloader of the cloud storage.
 */
public interface CacheHandle {
    DownloadFileFromStorage getDownloader(Context context);
}
