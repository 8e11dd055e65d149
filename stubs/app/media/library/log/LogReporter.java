package app.media.library.log;

import app.util.AppLog;

/**
 * Stand-in for the app's log upload to its crash-report service, which can't be had here: the
 * logs stay in the local log.
 */
public class LogReporter {
    private static final LogReporter instance = new LogReporter();

    public static LogReporter getInstance() {
        return instance;
    }

    public void sendLogs() {
        AppLog.info("LogReporter.sendLogs: logs kept locally");
    }
}
