package com.google.android.gms.ads.reward.mediation;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a mediation
 * adapter for rewarded video, named in its listener's callbacks.
 */
public interface MediationRewardedVideoAdAdapter {
}
