package app.tracking;

import app.util.AppLog;

/**
 * Counts the files the app has processed in this run, for the logs.
 */
public final class FileProcessTracker {
    public static int processedCount = 0;

    private FileProcessTracker() {
    }

    public static synchronized void onFileProcessed() {
        processedCount++;
        AppLog.debug("FileProcessTracker.onFileProcessed: " + processedCount);
    }
}
