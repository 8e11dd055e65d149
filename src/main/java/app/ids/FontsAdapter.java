/*
 * Process-wide holder, created on first use, that hands out new download tasks.
 */
package app.ids;

import android.content.Context;

import app.download.DownloadFileFromStorage;

/**
 * Hands out the tasks that download files of the online asset store.
 */
public class FontsAdapter {
    public static FontsAdapter instance;

    public static synchronized FontsAdapter getInstance() {
        if (instance == null) {
            instance = new FontsAdapter();
        }
        return instance;
    }

    /**
     * Each call returns a fresh task, and the context is not used.
     */
    public DownloadFileFromStorage createDownloadTask(Context context) {
        return new DownloadFileFromStorage();
    }
}
