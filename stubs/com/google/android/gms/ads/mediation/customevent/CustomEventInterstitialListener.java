package com.google.android.gms.ads.mediation.customevent;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): how a custom event
 * reports an interstitial back to the mediation.
 */
public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
