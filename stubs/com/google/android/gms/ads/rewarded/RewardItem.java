package com.google.android.gms.ads.rewarded;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a reward. Never earned here.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
