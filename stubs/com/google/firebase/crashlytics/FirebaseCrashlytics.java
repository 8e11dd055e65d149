package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Plain stand-in for Firebase Crashlytics (not served by the package registries): reports are
 * written to the log instead of being sent. Only the members the app calls.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /**
     * Kept in memory only, so every process starts enabled; the real setting persists across app
     * runs.
     */
    private boolean enabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (enabled) {
            Log.w(TAG, "recordException", throwable);
        }
    }

    public void log(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public void setCustomKey(String key, String value) {
        if (enabled) {
            Log.i(TAG, key + "=" + value);
        }
    }
}
