/*
 * Supplies a storage downloader built for a given context.
 */
package app.imaging;

import android.content.Context;

import app.download.DownloadFileFromStorage;

/**
 * Hands the online song list a downloader of the cloud storage.
 */
public interface ImageLoader {
    DownloadFileFromStorage createDownloader(Context context);
}
