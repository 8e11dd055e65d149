package com.google.android.gms.ads.reward;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a mediated reward.
 * Never earned here.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
