/*
 * Has one static init method that only writes a debug log line; the private constructor blocks
 * instances.
 */
package app.sdk;

import android.content.Context;

import app.util.AppLog;

/**
 * Starts the app's SDKs at process start; none needs a start of its own here.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
        AppLog.debug("SdkInitializer.init");
    }
}
