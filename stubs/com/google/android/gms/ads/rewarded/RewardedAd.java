package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a rewarded ad. No ad server is asked: each load
 * reports no fill, so the ad is never loaded and no reward is ever earned.
 */
public class RewardedAd {

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (callback != null) {
            // The failure callback runs inside loadAd, before it returns; the real SDK reports
            // load results later, after its network request.
            callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }
}
