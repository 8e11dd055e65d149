/*
 * Passes an orientation request straight to Activity.setRequestedOrientation; a change can make
 * the system recreate the activity.
 */
package app.resources2.ui;

import android.app.Activity;

/**
 * Screen helpers for activities.
 */
public final class ScreenUtils {
    /**
     * orientation is one of ActivityInfo.SCREEN_ORIENTATION_*; -1 leaves it to the system.
     */
    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
