/*
 * Routes every message through one private log method. That method prints to logcat under the
 * current tag and forwards to CrashlyticsWrapper when either Crashlytics flag is on. The short
 * d/i/w/e names and warning are plain aliases. Call setTag before logging, because each message
 * uses the tag at the time of the call. reportLogcat copies recent logcat lines into the crash
 * log.
 */
package app.util;

import android.util.Log;

/**
 * The app's log: android.util.Log under one tag. When Crashlytics logging is on, each message
 * also goes to the crash log that travels with the next crash report.
 */
public final class AppLog {
    public static String tag = "CalvaLia";
    /**
     * TAG mirrors tag; setTag keeps both in step, but assigning either field directly splits them.
     */
    public static String TAG = tag;
    private static boolean useCrashlytics = false;
    private static boolean encodeOutput = false;

    private AppLog() {
    }

    public static void setTag(String newTag) {
        tag = newTag;
        TAG = newTag;
    }

    public static void setUseCrashlytics(boolean use) {
        useCrashlytics = use;
    }

    /** Messages that follow also go to the crash log, whatever setUseCrashlytics says. */
    public static void setEncodeOutput(boolean encode) {
        encodeOutput = encode;
    }

    /** Copies the messages this process logged into the crash log. */
    public static void reportLogcat() {
        try {
            // -d dumps and exits instead of following, and -t 500 keeps only the last 500 lines,
            // so the read loop ends.
            Process process = Runtime.getRuntime().exec(new String[] {"logcat", "-d", "-t", "500"});
            java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line goes through CrashlyticsWrapper, which drops it unless init enabled
                // crash reporting.
                CrashlyticsWrapper.log(Log.INFO, tag, line);
            }
            reader.close();
        } catch (Exception e) {
            // Uses Log directly rather than log, so a failure here is never copied into the crash
            // log.
            Log.w(tag, "AppLog.reportLogcat: " + e);
        }
    }

    public static void verbose(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void info(String msg) {
        log(Log.INFO, msg);
    }

    public static void warn(String msg) {
        log(Log.WARN, msg);
    }

    public static void warning(String msg) {
        log(Log.WARN, msg);
    }

    public static void error(String msg) {
        log(Log.ERROR, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void w(String msg) {
        warn(msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    private static void log(int priority, String msg) {
        // String.valueOf prints a null message as "null" instead of failing.
        Log.println(priority, tag, String.valueOf(msg));
        // Either flag forwards the message, but CrashlyticsWrapper still drops it unless init
        // enabled reporting.
        if (useCrashlytics || encodeOutput) {
            CrashlyticsWrapper.log(priority, tag, msg);
        }
    }
}
