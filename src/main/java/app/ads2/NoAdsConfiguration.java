/*
 * Reports every ad feature as off and holds no state, so it can stand wherever an AdsConfiguration
 * is required and nothing is shown.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

public class NoAdsConfiguration implements AdsConfiguration {

    @Override
    public boolean isWatermarkEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialAdsEnabled() {
        return false;
    }

    @Override
    public int getWhenToShowInterstitial() {
        // With interstitials off this timing is unused; note it is 0, not the -1 that
        // DefaultAdsConfiguration.Builder treats as disabling.
        return 0;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return "";
    }

    @Override
    public boolean isNativeRunnerAdEnabled() {
        return false;
    }

    @Override
    public String getNativeRunnerAdUnitId() {
        return "";
    }

    @Override
    public boolean isGoProBtnEnabledOnRunner() {
        return false;
    }

    @Override
    public boolean isBannerAdEnabled() {
        return false;
    }

    @Override
    public String getBannerAdUnitId() {
        return "";
    }

    @Override
    public int getBannerAdLayoutResId() {
        // -1 matches DefaultAdsConfiguration's restore fallback for a missing layout id.
        return -1;
    }

    /**
     * Writes nothing, yet MediaEditorConfig still records that an ads configuration exists, so a
     * restore yields a DefaultAdsConfiguration built from its own fallbacks instead.
     */
    @Override
    public void saveState(Bundle out) {

    }

    @Override
    public void restoreState(Context ctx, Bundle in) {

    }

    @Override
    public String getPersistName() {
        return "NoAdsConfiguration";
    }
}
