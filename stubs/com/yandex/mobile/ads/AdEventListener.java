package com.yandex.mobile.ads;

/**
 * Plain stand-in for Yandex Mobile Ads (not served by the package registries): a banner's events.
 */
public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
