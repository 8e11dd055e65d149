/*
 * Eagerly created singleton that logs each screen lifecycle event and records it under the
 * crash-report key "screen".
 */
package app.media.library.util;

import app.lifecycle.LifecycleEvent;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

/**
 * Follows the screens' lifecycle: each event is logged and the latest one is kept as a key of the
 * crash reports, so a report tells which screen was open.
 */
public class ScreenTracker {
    public static final ScreenTracker instance = new ScreenTracker();

    public static ScreenTracker getInstance() {
        return instance;
    }

    public void trackScreen(String screen, LifecycleEvent event) {
        AppLog.info("ScreenTracker: " + screen + " " + event);
        // The value is the screen name, a space, and the event's text form.
        CrashlyticsWrapper.setKey("screen", screen + " " + event);
    }
}
