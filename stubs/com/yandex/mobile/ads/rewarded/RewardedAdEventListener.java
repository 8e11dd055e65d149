package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.AdRequestError;

/**
 * Plain stand-in for Yandex Mobile Ads (not served by the package registries): a rewarded ad's
 * events.
 */
public abstract class RewardedAdEventListener {
    public abstract void onAdClosed();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToLoad(AdRequestError error);

    public abstract void onAdLeftApplication();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public abstract void onAdShown();

    public abstract void onRewarded(Reward reward);
}
