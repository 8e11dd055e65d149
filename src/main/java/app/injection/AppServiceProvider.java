/*
 * Implements the video engine's callbacks by writing each one to the debug log and doing nothing
 * else.
 */
package app.injection;

import android.content.Context;

import app.util.AppLog;
import app.videoengine.EngineCallback;

/**
 * The application's answer to the video engine's callbacks; it only logs them.
 */
public class AppServiceProvider implements EngineCallback {

    @Override
    public void onStart() {
        AppLog.debug("AppServiceProvider.onStart");
    }

    @Override
    public void onRequest(String request, Context context) {
        // The context is not used; only the request text is logged.
        AppLog.debug("AppServiceProvider.onRequest: " + request);
    }
}
