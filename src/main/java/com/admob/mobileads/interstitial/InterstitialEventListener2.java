/*
 * Relays Yandex interstitial events to the AdMob custom-event interstitial listener, shifting
 * names on the way. Yandex "shown" becomes AdMob opened, and "dismissed" becomes AdMob closed.
 * Yandex opened and leaving the app are reported as clicks. Load failures are turned into an
 * integer code by ErrorMapper.mapError before they are forwarded.
 */
package com.admob.mobileads.interstitial;

import com.admob.mobileads.util.ErrorMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

public final class InterstitialEventListener2 implements InterstitialEventListener {
    private final CustomEventInterstitialListener interstitialListener;
    private final ErrorMapper errorMapper;

    public InterstitialEventListener2(CustomEventInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
        errorMapper = new ErrorMapper();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdClosed() {
        // Closing is reported through onInterstitialDismissed.
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdLeftApplication() {
        // The click is sent before the leave event, in the same order as the banner listener.
        interstitialListener.onAdClicked();
        interstitialListener.onAdLeftApplication();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdOpened() {
        // Only a click is reported here, because AdMob's opened event comes from
        // onInterstitialShown instead.
        interstitialListener.onAdClicked();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onInterstitialDismissed() {
        interstitialListener.onAdClosed();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onInterstitialFailedToLoad(final AdRequestError error) {
        int mediationError = ErrorMapper.mapError(error);
        interstitialListener.onAdFailedToLoad(mediationError);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onInterstitialLoaded() {
        interstitialListener.onAdLoaded();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onInterstitialShown() {
        interstitialListener.onAdOpened();
    }
}
