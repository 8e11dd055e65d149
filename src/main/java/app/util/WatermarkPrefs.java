/*
 * Decides whether to show a watermark animation from two values kept in private shared
 * preferences: a click count and the time the animation was last recorded. More than three clicks
 * always suppresses it. Otherwise it shows on about half of the calls once a day has passed since
 * recordAnimationTime last ran.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WatermarkPrefs {

    /**
     * -1 means not yet read; after a successful read, getClickCount returns this value without
     * reading preferences again.
     */
    public static int clickCountCache = -1;

    public static boolean shouldShowWatermark(final Context context) {
        if (getClickCount(context) > 3) {
            return false;
        }

        if (((int)(Math.random() * 100.0)) < 50) { // 50% chance
            // With no recorded time, the stored 0 makes the elapsed time huge, so the first
            // eligible call shows the animation.
            if ((System.currentTimeMillis() - getAnimationTime(context)) > (24 * 60 * 60 * 1000L)) { // 24 hours
                return true;
            }
        }

        return false;
    }

    public static long getAnimationTime(final Context context) {
        long r = 0;
        try {
            final SharedPreferences preferences = context.getSharedPreferences(
                    "com.alvovan.WatermarkUtil", Context.MODE_PRIVATE);
            r = preferences.getLong("watermark_animation_time", 0);
        } catch (Throwable error) {
            CrashlyticsWrapper.recordException(error);
        }
        return r;
    }

    public static int getClickCount(final Context context) {
        if (clickCountCache >= 0) {
            return clickCountCache;
        }
        int r = 0;
        try {
            final SharedPreferences preferences = context.getSharedPreferences(
                    "com.alvovan.WatermarkUtil", Context.MODE_PRIVATE);
            r = preferences.getInt("watermark_click_count", 0);
            clickCountCache = r;
        } catch (Throwable error) {
            CrashlyticsWrapper.recordException(error);
        }
        return r;
    }

    public static void recordAnimationTime(final Context context) {
        try {
            final SharedPreferences preferences = context.getSharedPreferences(
                    "com.alvovan.WatermarkUtil", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("watermark_animation_time", System.currentTimeMillis());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } catch (Throwable error) {
            CrashlyticsWrapper.recordException(error);
        }
    }

}
