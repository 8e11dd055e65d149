/*
 * Lazily created singleton that owns one rewarded-ad manager. It passes each reward listener both
 * to that manager and to the base controller's manager, so both report to the same listener.
 */
package app.ads;

import android.content.Context;

public class AdsController {
    public static AdsController instance = null;
    public RewardedAdManager rewardedAdManager;

    public AdsController() {
        rewardedAdManager = new RewardedAdManager("Actvty:");
    }

    public static AdsController getInstance() {
        if(instance == null) {
            instance = new AdsController();
        }
        return instance;
    }

    /**
     * Empties this manager's ad list and clears its listener, then clears the base controller's
     * listener too. The base manager's ads are left in place.
     */
    public void destroy() {
        rewardedAdManager.destroyAds();
        BaseAdsController.getInstance().setRewardListener(null);
    }

    public void prepareAds(Context context, int maxAds) {
        rewardedAdManager.prepareAds(context, maxAds);
    }

    public void setRewardListener(RewardListener listener) {
        rewardedAdManager.setRewardListener(listener);
        BaseAdsController.getInstance().setRewardListener(listener);
    }
}
