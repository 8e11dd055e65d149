package com.yandex.mobile.ads;

/**
 * Plain stand-in for Yandex Mobile Ads (not served by the package registries): an interstitial's
 * events.
 */
public interface InterstitialEventListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    void onInterstitialDismissed();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialLoaded();

    void onInterstitialShown();
}
