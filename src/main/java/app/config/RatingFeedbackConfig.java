/*
 * Holds the four rating-prompt thresholds, fills them from a pipe-separated remote string, and
 * turns the two day counts into milliseconds. toString writes the fields in the same order that
 * parse reads them, so parse(config.toString()) gives back equal values.
 */
package app.config;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.util.Locale;

public class RatingFeedbackConfig {
    public int firstIntervalDays = 30;
    public int launchThreshold = 7;
    public int minimumEvents = 5;
    public int secondIntervalDays = 3;

    // Format: launchThreshold|minimumEvents|secondIntervalDays|firstIntervalDays
    public static RatingFeedbackConfig parse(String config) {
        AppLog.debug("RatingFeedbackConfig.createFromRemoteConfigString: " + config);
        RatingFeedbackConfig feedbackConfig = new RatingFeedbackConfig();
        // Any failure, including a null config, is recorded and the defaults are kept. Values set
        // before the failing field stay, so "8|x|2|10" yields launchThreshold 8 with the other
        // three at their defaults.
        try {
            String pipes[] = config.split("\\|");
            AppLog.debug("RatingFeedbackConfig.createFromRemoteConfigString, values length: " + pipes.length);
            // A string with any other number of fields leaves every default in place.
            if (pipes.length == 4) {
                AppLog.debug("RatingFeedbackConfig.createFromRemoteConfigString: " + pipes[0] + "|" + pipes[1] + "|" + pipes[2] + "|" + pipes[3]);
                feedbackConfig.setLaunchThreshold(Integer.parseInt(pipes[0]));
                feedbackConfig.setMinimumEvents(Integer.parseInt(pipes[1]));
                feedbackConfig.setSecondIntervalDays(Integer.parseInt(pipes[2]));
                feedbackConfig.setFirstIntervalDays(Integer.parseInt(pipes[3]));
            }
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
            AppLog.error("RatingFeedbackConfig.createFromRemoteConfigString: " + t.toString());
        }
        return feedbackConfig;
    }

    public long getFirstIntervalMillis() {
        // The long constant makes the multiply 64-bit: 30 days gives 2,592,000,000 ms, which would
        // overflow an int.
        return firstIntervalDays * (24L * 60 * 60 * 1000);
    }

    public long getSecondIntervalMillis() {
        return secondIntervalDays * (24L * 60 * 60 * 1000);
    }

    public int getMinimumEvents() {
        return minimumEvents;
    }

    public int getLaunchThreshold() {
        return launchThreshold;
    }

    public void setFirstIntervalDays(int value) {
        firstIntervalDays = value;
    }

    public void setSecondIntervalDays(int value) {
        secondIntervalDays = value;
    }

    public void setMinimumEvents(int value) {
        minimumEvents = value;
    }

    public void setLaunchThreshold(int value) {
        launchThreshold = value;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d|%d|%d|%d", launchThreshold, minimumEvents, secondIntervalDays, firstIntervalDays);
    }
}
