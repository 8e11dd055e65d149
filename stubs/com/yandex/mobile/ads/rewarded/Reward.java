package com.yandex.mobile.ads.rewarded;

/**
 * Plain stand-in for Yandex Mobile Ads (not served by the package registries): a reward. Never
 * earned here.
 */
public interface Reward {
    int getAmount();

    String getType();
}
