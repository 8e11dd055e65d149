/*
 * Keeps one shared timestamp. Each logElapsed call logs the milliseconds since the previous call,
 * or since class load, and then moves the mark.
 */
package app.util;

import android.os.SystemClock;

/** Logs the time that passed since the previous mark. */
public final class ChronometerLog {
    /**
     * elapsedRealtime is monotonic, so wall-clock changes can't produce negative gaps.
     */
    private static long lastMark = SystemClock.elapsedRealtime();

    private ChronometerLog() {
    }

    public static synchronized void logElapsed(String mark) {
        long now = SystemClock.elapsedRealtime();
        AppLog.debug("ChronometerLog: " + mark + " +" + (now - lastMark) + " ms");
        lastMark = now;
    }
}
