/*
 * Forwards banner lifecycle events from the Yandex AdView to the AdMob custom-event banner
 * listener, mostly one callback for one. Load failures go through ErrorMapper.mapError, which
 * turns the Yandex AdRequestError into the integer code that the mediation listener takes. A
 * successful load hands the stored AdView back so the mediation layer gets the view to display.
 */
package com.admob.mobileads.banner;

import com.admob.mobileads.util.ErrorMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdView;

public final class BannerEventListener implements AdEventListener {
    private final AdView adView;
    private final CustomEventBannerListener bannerListener;
    private final ErrorMapper errorMapper;

    public BannerEventListener(AdView adView, CustomEventBannerListener bannerListener) {
        this.adView = adView;
        this.bannerListener = bannerListener;
        errorMapper = new ErrorMapper();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdClosed() {
        bannerListener.onAdClosed();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdFailedToLoad(final AdRequestError error) {
        int mediationError = ErrorMapper.mapError(error);
        bannerListener.onAdFailedToLoad(mediationError);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdLeftApplication() {
        // Leaving the app is also reported as a click, and the click is sent before the leave
        // event.
        bannerListener.onAdClicked();
        bannerListener.onAdLeftApplication();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdLoaded() {
        bannerListener.onAdLoaded(adView);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdOpened() {
        // Opening the ad is likewise reported as a click first, then as opened.
        bannerListener.onAdClicked();
        bannerListener.onAdOpened();
    }
}
