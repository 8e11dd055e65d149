package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for Firebase Analytics (not served by the package registries): events are
 * written to the log while collection is enabled, and nothing is sent. Only the members the app
 * calls.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    /**
     * Kept in memory only, so every process starts enabled; the real setting persists across app
     * sessions.
     */
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "analytics collection " + (enabled ? "enabled" : "disabled"));
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i(TAG, name + " " + params);
        }
    }
}
