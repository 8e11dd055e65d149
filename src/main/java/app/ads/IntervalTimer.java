/*
 * Lazily created singleton that measures whole seconds since the last reset against an interval
 * read from the attachment provider. Counting starts when the instance is constructed.
 */
package app.ads;

import media.library.MediaLibrary;

public class IntervalTimer {
    public long startTime;
    public long intervalSeconds;
    public static IntervalTimer instance;

    public IntervalTimer() {
        startTime = -1;
        intervalSeconds = 60;
        if (startTime < 0) {
            reset();
        }
        intervalSeconds = MediaLibrary.getConfig().getAttachmentProvider().getAdIntervalSeconds();
    }

    public static IntervalTimer getInstance() {
        if(instance == null) {
            instance = new IntervalTimer();
        }
        return instance;
    }

    /**
     * Strictly greater: with a 60-second interval and a reset at second 1000, second 1060 is not
     * expired but 1061 is.
     */
    public boolean isExpired() {
        return elapsedSeconds() > intervalSeconds;
    }

    /**
     * Both values are in whole seconds, so milliseconds are truncated before subtracting.
     */
    public final long elapsedSeconds() {
        if(startTime < 0) {
            return 0;
        }

        final long current = System.currentTimeMillis() / 1000;

        return current - startTime;
    }

    public void reset() {
        startTime = System.currentTimeMillis() / 1000;
    }
}
