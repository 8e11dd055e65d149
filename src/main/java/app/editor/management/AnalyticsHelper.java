/*
 * Sends Firebase Analytics events for editor menu clicks, but only after canTrackAnalytics has
 * agreed. That check needs two things: the user preference read by isAnalyticsEnabled, and
 * approval from the media library's attachment provider. The preference is read once and cached in
 * two static fields that every caller shares. A change to the stored value is therefore not seen
 * until analyticsInitialized goes back to false.
 */
package app.editor.management;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import media.library.MediaLibrary;
import app.util.AppLog;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    /**
     * Set to true after the first successful preference read. While it is false, every
     * isAnalyticsEnabled call goes back to shared preferences.
     */
    public static boolean analyticsInitialized = false;
    /**
     * Cached value of "pref.analytics". It starts as true, which is also the value used when the
     * key was never stored.
     */
    public static boolean analyticsEnabled = true;

    public static FirebaseAnalytics getFirebaseAnalytics(Context context) {
        if (context != null) {
            return FirebaseAnalytics.getInstance(context);
        } else {
            return FirebaseAnalytics.getInstance(context.getApplicationContext());
        }
    }

    public static boolean canTrackAnalytics(Activity activity) {
        boolean res = false;
        if (activity == null) return false;

        // The attachment provider is asked only when the preference is on; with the preference off
        // the result is false at once.
        if (isAnalyticsEnabled(activity)) {
            res = MediaLibrary.getConfig().getAttachmentProvider().isAnalyticsAllowed(activity);
        } else {
            res = false;
        }

        return res;
    }

    public static boolean isAnalyticsEnabled(Context context) {
        if (!analyticsInitialized) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // When no preferences object is available, false is returned and nothing is cached, so
            // the next call tries the read again.
            if (prefs != null) {
                analyticsEnabled = prefs.getBoolean("pref.analytics", true);
            } else {
                return false;
            }
            analyticsInitialized = true;
            AppLog.debug("AppPreferences.isAnalyticsEnabled, read the value first time: " + analyticsEnabled);
        }

        return analyticsEnabled;
    }

    public static void logVideoEditorMenuClick(Activity activity, String menuItemName) {
        FirebaseAnalytics fbEditor = null;

        if (activity == null) return;
        if (AnalyticsHelper.canTrackAnalytics(activity) == false) return;

        // The bundle carries the clicked item under "VideoEditorMenuItem" and is sent as event
        // "VideoEditorMenuClick".
        fbEditor = AnalyticsHelper.getFirebaseAnalytics(activity);
        Bundle bundle = new Bundle();
        bundle.putString("VideoEditorMenuItem", menuItemName);
        fbEditor.logEvent("VideoEditorMenuClick", bundle);
    }

    public static void logVideoEditorRunnerMenuClick(Activity activity, String menuItemName) {
        FirebaseAnalytics fbEditor = null;

        if (activity == null) return;
        if (AnalyticsHelper.canTrackAnalytics(activity) == false) return;

        fbEditor = AnalyticsHelper.getFirebaseAnalytics(activity);
        Bundle bundle = new Bundle();
        bundle.putString("VideoEditorRunnerMenuItem", menuItemName);
        // Runner clicks use their own event name and parameter key, so they are counted apart from
        // plain editor menu clicks.
        fbEditor.logEvent("VideoEditorRunnerActions", bundle);
    }
}
