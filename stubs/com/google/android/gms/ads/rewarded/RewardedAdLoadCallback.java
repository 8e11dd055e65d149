package com.google.android.gms.ads.rewarded;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): rewarded ad load events.
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
