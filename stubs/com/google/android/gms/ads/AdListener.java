package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): the ad event
 * callbacks, all empty by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
