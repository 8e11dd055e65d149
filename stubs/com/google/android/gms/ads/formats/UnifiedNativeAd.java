package com.google.android.gms.ads.formats;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a loaded native ad. The stand-in loaders never
 * load one, so no instance is ever handed to the app.
 */
public abstract class UnifiedNativeAd extends NativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract com.google.android.gms.ads.VideoController getVideoController();

    public abstract void destroy();
}
