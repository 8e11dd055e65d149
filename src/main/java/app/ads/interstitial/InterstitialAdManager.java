/*
 * Creates one interstitial ad per init call, starts its load at once and forwards the ad's events
 * to two listeners. The load result goes to the listener given to init. Open and close events go
 * to whatever showListener holds when they fire. showAd sets showListener only when an ad is
 * already loaded. release detaches the ad, and showAd keeps returning false until init runs again.
 */
package app.ads.interstitial;

import android.content.Context;

import app.util.AppLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one full-screen ad for an ad unit when initialised and shows it on request. showAd
 * returns false, and calls nothing back, while no ad is loaded.
 */
public class InterstitialAdManager {

    public interface ShowListener {
        void onAdFailed();

        void onAdClosed();

        void onAdShown();
    }

    public InterstitialAd interstitialAd = null;
    /**
     * This field is read at event time, so the listener passed to the latest successful showAd is
     * the one told.
     */
    public ShowListener showListener = null;

    /**
     * loadListener may be null; it hears the load result.
     */
    public void init(Context context, String adUnitId, final AdListener loadListener) {
        AppLog.debug("InterstitialAdManager.init: " + adUnitId);
        // Each call replaces the ad object and starts a fresh load.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (loadListener != null)
                    loadListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLog.debug("InterstitialAdManager.onAdFailedToLoad: " + errorCode);
                if (loadListener != null)
                    loadListener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                if (showListener != null)
                    showListener.onAdShown();
            }

            @Override
            public void onAdClosed() {
                if (showListener != null)
                    showListener.onAdClosed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean showAd(ShowListener listener) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return false;
        }
        // This is set before show so that the opened event, which may come during show, already
        // reaches this listener.
        showListener = listener;
        interstitialAd.show();
        return true;
    }

    public void release() {
        if (interstitialAd != null) {
            // The listener is cleared first so that late load, open or close events of the dropped
            // ad are not forwarded.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
        showListener = null;
    }
}
