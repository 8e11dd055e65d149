/*
 * Lazily created singleton owning a second rewarded-ad manager, tagged "Base:" in its logs.
 * AdsController forwards listener changes to it so that both managers notify one listener.
 */
package app.ads;

public class BaseAdsController {
    public static BaseAdsController instance = null;
    public RewardedAdManager rewardedAdManager;

    public BaseAdsController() {
        rewardedAdManager = new RewardedAdManager("Base:");
    }

    public static BaseAdsController getInstance() {
        if(instance == null) {
            instance = new BaseAdsController();
        }
        return instance;
    }

    public void setRewardListener(RewardListener listener) {
        rewardedAdManager.setRewardListener(listener);
    }
}
