/*
 * Read-only view of ad settings: which ad types are on, their unit ids, interstitial timing and
 * banner layout, all persistable to a Bundle.
 */
package app.ads2;

import persist.bundle.Persistable;

public interface AdsConfiguration extends Persistable {
    boolean isGoProBtnEnabledOnRunner();
    boolean isWatermarkEnabled();
    boolean isInterstitialAdsEnabled();
    int getWhenToShowInterstitial();
    String getInterstitialAdUnitId();
    boolean isNativeRunnerAdEnabled();
    String getNativeRunnerAdUnitId();
    boolean isBannerAdEnabled();
    String getBannerAdUnitId();
    int getBannerAdLayoutResId();

}
