/*
 * Writes picker messages to the Android log under one shared tag through a single static instance;
 * debug and warn map to Log.d and Log.w.
 */
package app.resource.picker.helper;

import android.util.Log;

/**
 * The pickers' log.
 */
public class Logger {
    private static final String TAG = "ImagePicker";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
