package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): how a custom event
 * reports a banner back to the mediation.
 */
public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
