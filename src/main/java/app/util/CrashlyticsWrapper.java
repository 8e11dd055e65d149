/*
 * Gates every Crashlytics call behind a static flag set by init. Until init runs with true,
 * recordException only writes to logcat, and setKey and log do nothing. init also passes the same
 * flag to Crashlytics' own collection switch.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting through Firebase Crashlytics. Nothing is reported while the user has crash
 * reporting turned off (init's flag, from the "pref.crash_reporting" preference).
 */
public final class CrashlyticsWrapper {
    private static boolean enabled = false;

    private CrashlyticsWrapper() {
    }

    public static void init(Context context, boolean crashReportingEnabled) {
        enabled = crashReportingEnabled;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashReportingEnabled);
    }

    public static void recordException(Throwable throwable) {
        // Written to logcat whatever the flag, so the exception shows locally even with reporting
        // off.
        Log.e(AppLog.tag, "Exception", throwable);
        if (enabled) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void logException(Throwable throwable) {
        recordException(throwable);
    }

    public static void setKey(String key, String value) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    public static void log(int priority, String tag, String msg) {
        if (enabled) {
            // The line has the form tag/priority: message; a warning under the default tag reads
            // "CalvaLia/5: text".
            FirebaseCrashlytics.getInstance().log(tag + "/" + priority + ": " + msg);
        }
    }
}
