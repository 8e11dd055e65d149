/*
 * Hands out cloud-storage downloaders. Both methods ignore the context and return a new
 * DownloadFileFromStorage with no callback set, so each caller owns its own instance.
 */
package app.dependency;

import android.content.Context;

import app.di.StickerListener;
import app.download.CacheHandle;
import app.download.DownloadFileFromStorage;
import app.imaging.ImageLoader;

/**
 * The application's downloads of fonts, songs and stickers from the cloud storage: a new
 * downloader for each file.
 */
public class EditorDependency implements CacheHandle, ImageLoader, StickerListener {

    @Override
    public DownloadFileFromStorage getDownloader(Context context) {
        return new DownloadFileFromStorage();
    }

    /**
     * Gives the same result as getDownloader, and repeated calls never share an instance.
     */
    @Override
    public DownloadFileFromStorage createDownloader(Context context) {
        return new DownloadFileFromStorage();
    }
}
