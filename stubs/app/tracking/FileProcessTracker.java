package app.tracking;

import app.util.AppLog;

/**
 * Stand-in for the app's usage tracking of processed files (an analytics event), which can't be
 * had here: the event is logged.
 */
public class FileProcessTracker {
    public static void onFileProcessed() {
        AppLog.debug("FileProcessTracker.onFileProcessed");
    }
}
