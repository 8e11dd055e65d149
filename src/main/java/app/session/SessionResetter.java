/*
 * Holds one process-wide timestamp for the current session. getInstance creates it lazily and
 * reset moves it forward.
 */
package app.session;

/**
 * Marks the start of the app's current run. The crash handler resets it, so the run after a crash
 * starts a new session.
 */
public class SessionResetter {
    public static SessionResetter instance;

    /**
     * Set when the single instance is first created, in milliseconds since the epoch.
     */
    public long sessionStart = System.currentTimeMillis();

    public static synchronized SessionResetter getInstance() {
        if (instance == null) {
            instance = new SessionResetter();
        }
        return instance;
    }

    public void reset() {
        sessionStart = System.currentTimeMillis();
    }
}
