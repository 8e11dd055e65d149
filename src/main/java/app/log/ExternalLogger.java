/*
 * Process-wide holder of a log listener and the application context. Both stay null until set, and
 * this class only stores them.
 */
package app.log;

import android.content.Context;

/**
 * Where the libraries' log lines go: the listener that the application sets.
 */
public class ExternalLogger {
    public static ExternalLogger instance;

    public Context context;
    public LogListener listener;

    public interface LogListener {
        void onDebug(String tag, String message);

        void onError(String tag, String message, Throwable error);
    }

    public static synchronized ExternalLogger getInstance() {
        if (instance == null) {
            instance = new ExternalLogger();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Storing the application context keeps a passed-in activity from being held.
        this.context = context.getApplicationContext();
    }

    public void setListener(LogListener listener) {
        // The listener may be null, and it replaces any earlier listener.
        this.listener = listener;
    }
}
