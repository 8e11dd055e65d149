package app.config;

import android.app.Activity;

/**
 * Rating-prompt state and settings. Intervals are int milliseconds, as RatingFeedbackConfig
 * computes them from day counts.
 */
public interface RatingFeedback {
    /** Listener interface for providing callbacks into prompt progress. */
    interface PromptListener {
        void onDismissed();
        void onSuccess();
    }

    boolean isEnabled();

    String getTitle();

    String getMessage();

    String getPackageName();

    boolean isEligible(Activity activity);

    boolean canShowPrompt(Activity activity);

    /**
     * The listener reports whether the prompt was dismissed or succeeded.
     */
    void showPrompt(boolean force, PromptListener listener);

    int getDismissCount();

    long getLastShownTime();

    int getLaunchCount();

    int getEventCount(Activity activity);

    int getSessionCount(Activity activity);

    boolean isRatingDone();

    boolean isDialogOpen(Activity activity);

    long getInstallTime();

    int getVersionCode();

    RatingFeedbackConfig getConfig();

    float getScore(Activity activity);

    int getRatingTries();

    int getFirstIntervalMillis();

    int getSecondIntervalMillis();
}
