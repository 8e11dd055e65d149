package com.google.android.gms.ads.rewarded;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): rewarded ad show events.
 */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
