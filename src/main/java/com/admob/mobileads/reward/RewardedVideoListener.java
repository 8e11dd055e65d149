/*
 * Translates Yandex rewarded-ad events into calls on the AdMob mediation rewarded-video listener,
 * passing the owning adapter with each call so the listener knows which adapter raised it. Shown
 * maps to both opened and video started, and dismissed maps to closed. Yandex opened and leaving
 * the app are reported as clicks. A granted reward is wrapped in RewardItemAdapter, and load
 * errors become integer codes through ErrorMapper.mapError.
 */
package com.admob.mobileads.reward;

import com.admob.mobileads.util.ErrorMapper;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public final class RewardedVideoListener extends RewardedAdEventListener {
    private final MediationRewardedVideoAdAdapter adapter;
    private final MediationRewardedVideoAdListener listener;
    private final ErrorMapper errorMapper;

    public RewardedVideoListener(MediationRewardedVideoAdAdapter adapter,
                                 MediationRewardedVideoAdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        errorMapper = new ErrorMapper();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdClosed() {
        // Closing is reported through onAdDismissed.
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdDismissed() {
        listener.onAdClosed(adapter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdFailedToLoad(final AdRequestError error) {
        int mediationError = ErrorMapper.mapError(error);
        listener.onAdFailedToLoad(adapter, mediationError);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdLeftApplication() {
        // The click is sent before the leave event, matching the banner and interstitial
        // listeners.
        listener.onAdClicked(adapter);
        listener.onAdLeftApplication(adapter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdLoaded() {
        listener.onAdLoaded(adapter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdOpened() {
        // Only a click is reported here, because AdMob's opened event comes from onAdShown.
        listener.onAdClicked(adapter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onAdShown() {
        // Opened is sent before video started, so the listener sees the ad as open when playback
        // begins.
        listener.onAdOpened(adapter);
        listener.onVideoStarted(adapter);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onRewarded(final Reward reward) {
        // A new wrapper is created for each reward event, and it reads through to the Yandex
        // reward.
        RewardItemAdapter rewardItem = new RewardItemAdapter(reward);
        listener.onRewarded(adapter, rewardItem);
    }
}
