/*
 * Wraps a Yandex Reward so it can be passed where AdMob expects a RewardItem. Amount and type are
 * read from the wrapped reward on each call rather than copied when the wrapper is made.
 */
package com.admob.mobileads.reward;

import com.google.android.gms.ads.reward.RewardItem;
import com.yandex.mobile.ads.rewarded.Reward;

public final class RewardItemAdapter implements RewardItem {
    private final Reward reward;

    public RewardItemAdapter(Reward reward) {
        this.reward = reward;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final int getAmount() {
        return reward.getAmount();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final String getType() {
        return reward.getType();
    }
}
