/*
 * Global timeout in milliseconds, zero until setTimeoutMs is called.
 */
package app.media.common.timeout;

/**
 * The media operations' timeout in milliseconds, as the start sets it.
 */
public final class TimeoutConfig {
    public static long timeoutMs = 0;

    private TimeoutConfig() {
    }

    public static void setTimeoutMs(long ms) {
        timeoutMs = ms;
    }
}
