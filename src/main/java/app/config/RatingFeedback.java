package app.config;

import android.app.Activity;
import android.content.Context;

/**
 * Rating-prompt state and the app's remote settings. Intervals are milliseconds, as
 * RatingFeedbackConfig computes them from day counts.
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

    long getFirstIntervalMillis();

    long getSecondIntervalMillis();

    /** The privacy policy url. */
    String getPolicy();

    String getTermsAndConditionsUrl();

    /** The key of the online GIF service. */
    String getAppName();

    /** When free users see an interstitial: the number of editor exits between two, -1 for never. */
    int getInterstitialMode();

    boolean canShowRemoveAds(Activity activity);

    boolean hasLimitations();

    boolean isGoProBtnEnabledOnRunner(Context context);

    /** Versions of the online databases; -1 when unknown. */
    int getFontsDbVersion();

    int getSongsDbVersion();

    int getStickersDbVersion();

    /** Seconds between two native ad refreshes. */
    long getAdRefreshRate();

    /** Seconds between two interstitials. */
    int getAdIntervalSeconds();

    boolean isNativeBannerEnabled(Context context);

    int getButtonColor(Context context);

    int getCardColor(Context context);

    boolean isAnalyticsAllowed(Activity activity);

    /** The most media infos kept in the cache. */
    int getMaxCacheSize();

    /** The free space, in percent of the disk, below which the recycle bin is emptied. */
    float getRecycleLimit(Context context);
}
