/*
 * Callbacks for rewarded ads: load finished, reward earned, ad closed.
 */
package app.ads;

public interface RewardListener {
    void onRewardedAdLoaded();
    void onRewardEarned();
    void onRewardedAdClosed();
}
