/*
 * Reads the crash-reporting opt-in from the default shared preferences key pref.crash_reporting,
 * and treats a missing preferences object or missing key as enabled.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CrashReportingPrefs {

    public static boolean isCrashReportingEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (null == prefs)
            return true;
        return prefs.getBoolean("pref.crash_reporting", true);
    }
}
