/*
 * Holds picker-wide services in static fields set by initialize. Each getter returns null until
 * initialize has run, and a later call replaces all four.
 */
package app.audiopicker.ui;

import android.content.Context;

import app.imaging.ImageLoader;
import app.support.Initializer;
import app.support.SupportConfig;

public class PickerGlobals {

    private static SupportConfig eventLogger = null;
    private static OnlineSongActionListener settings = null;
    private static Initializer mediaStore = null;
    private static ImageLoader imageLoader = null;

    public static SupportConfig getEventLogger() {
        return eventLogger;
    }
    public static Initializer getMediaStore() {
        return mediaStore;
    }
    public static OnlineSongActionListener getSettings() {
        return settings;
    }
    public static ImageLoader getImageLoader() { return imageLoader; }

    public static void initialize(
            Context ctx, SupportConfig eventLogger, OnlineSongActionListener settings, Initializer mediaStore, ImageLoader imageLoader) {
        PickerGlobals.settings = settings;
        PickerGlobals.mediaStore = mediaStore;
        PickerGlobals.eventLogger = eventLogger;
        PickerGlobals.imageLoader = imageLoader;
    }
}
