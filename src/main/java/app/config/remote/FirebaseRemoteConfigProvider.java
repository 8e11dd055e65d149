/*
 * Implements RatingFeedback entirely from local fields and fixed return values: prompt rules,
 * counters, legal page addresses, ad timing and feature switches. Counters and times all report
 * zero and eligibility is always false, so nothing here allows the rating prompt. showPrompt only
 * logs and reports success. The public fields are read on each call, so setting one changes what
 * its getter returns from then on.
 */
package app.config.remote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import app.config.RatingFeedback;
import app.config.RatingFeedbackConfig;
import app.util.AppLog;

/**
 * The app's remote settings. No remote config service is reachable here, so every value is its
 * default; a fetch (showPrompt) activates the defaults and reports success.
 */
public class FirebaseRemoteConfigProvider implements RatingFeedback {
    // launchThreshold|minimumEvents|secondIntervalDays|firstIntervalDays
    public static final String DEFAULT_RATING_CONFIG = "7|5|3|30";

    /**
     * This text is parsed anew by getConfig on every call, so the interval getters follow any
     * later change to it.
     */
    public String ratingConfig = DEFAULT_RATING_CONFIG;
    public String privacyPolicyUrl = "https://www.calvalia.example/privacy_policy.html";
    public String termsAndConditionsUrl = "https://www.calvalia.example/terms_and_conditions.html";
    public String gifServiceKey = "YOUR_GIPHY_API_KEY";
    public int interstitialMode = 2;
    public long adRefreshRate = 60;
    public int adIntervalSeconds = 60;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Rate CalvaLia";
    }

    @Override
    public String getMessage() {
        return "Do you enjoy CalvaLia? Please rate it.";
    }

    @Override
    public String getPackageName() {
        return "com.calvalia";
    }

    @Override
    public boolean isEligible(Activity activity) {
        // This is always false, as is canShowPrompt, so callers that check either one never open
        // the prompt.
        return false;
    }

    @Override
    public boolean canShowPrompt(Activity activity) {
        return false;
    }

    /** Activates the defaults, then tells the listener that the settings are in place. */
    @Override
    public void showPrompt(boolean force, PromptListener listener) {
        AppLog.debug("FirebaseRemoteConfigProvider.showPrompt, defaults active: " + ratingConfig);
        // A null listener is accepted, and then the log line is the only effect.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public int getDismissCount() {
        return 0;
    }

    @Override
    public long getLastShownTime() {
        return 0;
    }

    @Override
    public int getLaunchCount() {
        return 0;
    }

    @Override
    public int getEventCount(Activity activity) {
        return 0;
    }

    @Override
    public int getSessionCount(Activity activity) {
        return 0;
    }

    @Override
    public boolean isRatingDone() {
        return false;
    }

    @Override
    public boolean isDialogOpen(Activity activity) {
        return false;
    }

    @Override
    public long getInstallTime() {
        return 0;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public RatingFeedbackConfig getConfig() {
        return RatingFeedbackConfig.parse(ratingConfig);
    }

    @Override
    public float getScore(Activity activity) {
        return 0;
    }

    @Override
    public int getRatingTries() {
        return 0;
    }

    @Override
    public long getFirstIntervalMillis() {
        // Both interval getters parse the config text again on each call; nothing is cached.
        return getConfig().getFirstIntervalMillis();
    }

    @Override
    public long getSecondIntervalMillis() {
        return getConfig().getSecondIntervalMillis();
    }

    @Override
    public String getPolicy() {
        return privacyPolicyUrl;
    }

    @Override
    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    @Override
    public String getAppName() {
        return gifServiceKey;
    }

    @Override
    public int getInterstitialMode() {
        return interstitialMode;
    }

    @Override
    public boolean canShowRemoveAds(Activity activity) {
        return true;
    }

    @Override
    public boolean hasLimitations() {
        return false;
    }

    @Override
    public boolean isGoProBtnEnabledOnRunner(Context context) {
        return false;
    }

    @Override
    public int getFontsDbVersion() {
        // Every content database version is -1 here, the same for fonts, songs and stickers.
        return -1;
    }

    @Override
    public int getSongsDbVersion() {
        return -1;
    }

    @Override
    public int getStickersDbVersion() {
        return -1;
    }

    @Override
    public long getAdRefreshRate() {
        return adRefreshRate;
    }

    @Override
    public int getAdIntervalSeconds() {
        return adIntervalSeconds;
    }

    @Override
    public boolean isNativeBannerEnabled(Context context) {
        return true;
    }

    @Override
    public int getButtonColor(Context context) {
        // Both colours are fixed opaque values built from red, green and blue channels; the
        // context is not used.
        return Color.rgb(0x1E, 0x88, 0xE5);
    }

    @Override
    public int getCardColor(Context context) {
        return Color.rgb(0x26, 0x32, 0x38);
    }

    @Override
    public boolean isAnalyticsAllowed(Activity activity) {
        return true;
    }

    @Override
    public int getMaxCacheSize() {
        return 500;
    }

    @Override
    public float getRecycleLimit(Context context) {
        return 10f;
    }
}
