/*
 * Loads rewarded ads for one ad unit and forwards their events to a single RewardListener.
 * prepareAds tops up the list until the loaded ads plus the new requests reach maxAds. Each new ad
 * joins the list before its load starts, and a failed load removes one not-yet-loaded ad. Both
 * callbacks are built once in the constructor and read the current rewardListener when they fire,
 * so a later setRewardListener takes effect without rebuilding them.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.AppLog;
import media.library.MediaLibrary;

public class RewardedAdManager {
    public final String tag;
    public RewardListener rewardListener = null;
    /**
     * Copy-on-write list, so removeUnusedAd can remove entries while iterating over it.
     */
    public List<RewardedAd> ads;
    public RewardedAdLoadCallback loadCallback = null;
    public RewardedAdCallback showCallback = null;

    /**
     * The tag only prefixes log lines, telling this manager's output apart from the others.
     */
    public RewardedAdManager(String tag) {
        this.tag = tag;
        this.ads = new CopyOnWriteArrayList<>();
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                AppLog.warn(tag + " RewardedAdManager.onRewardedAdFailedToLoad");
                // The failure callback has no reference to the failed ad, so the first
                // not-yet-loaded ad in the list is dropped instead.
                removeUnusedAd();
            }

            @Override
            public void onRewardedAdLoaded() {
                if (rewardListener != null) {
                    try {
                        rewardListener.onRewardedAdLoaded();
                    }
                    catch (Throwable error) {
                        // ignore listener failures
                    }
                }
            }
        };
        // stored for use when an ad is shown
        showCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                if (rewardListener != null) {
                    try {
                        rewardListener.onRewardedAdClosed();
                    }
                    catch (Throwable error) {
                        // ignore listener failures
                    }
                }
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                AppLog.error(tag + " RewardedAdManager.onRewardedAdFailedToShow, error: " + errorCode);
            }

            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (rewardListener != null) {
                    try {
                        rewardListener.onRewardEarned();
                    }
                    catch (Throwable error) {
                        // ignore listener failures
                    }
                }
            }
        };
    }

    /**
     * Drops the ads and the listener without calling anything on the ads; callbacks that fire
     * later find no listener and do nothing.
     */
    public void destroyAds() {
        AppLog.debug(tag + " RewardedAdManager.destroyAds");
        ads.clear();
        rewardListener = null;
    }

    /**
     * Counts only ads whose load has finished; ads still loading are not included.
     */
    public final int countReadyAds() {
        if(ads.isEmpty()) {
            return 0;
        }

        int count = 0;
        for(RewardedAd ad : ads) {
            if (ad.isLoaded()) {
                count++;
            }
        }

        return count;
    }

    /**
     * A null ad is ignored. Otherwise the ad is added to the list before its load starts, and any
     * exception is logged rather than rethrown.
     */
    public final void loadAd(RewardedAd ad) {
        AppLog.debug(tag + " RewardedAdManager.loadAd");
        if(ad == null) {
            return;
        }

        try {
            AdRequest adRequest = NativeAdsUtils.buildAdRequest();
            ads.add(ad);
            ad.loadAd(adRequest, loadCallback);
        }
        catch (Throwable error) {
            AppLog.error(tag + " RewardedAdManager.loadAd: " + error.toString());
        }
    }

    /**
     * Example: with maxAds 3 and one loaded ad, count is 1, so two new RewardedAd objects are
     * created and loaded; with three loaded ads nothing happens. Nothing loads when canSend()
     * returns true.
     */
    public void prepareAds(Context context, int maxAds) {
        if (MediaLibrary.getConfig().canSend()) {
            return;
        }

        int count = countReadyAds();
        if(count >= maxAds) {
            AppLog.warn(tag + " RewardedAdManager.prepareAd, already have MAX_ADS ads");
            return;
        }
        while(count < maxAds) {
            // The application context is passed rather than the caller's context.
            loadAd(new RewardedAd(
                context.getApplicationContext(),
                "YOUR_REWARDED_AD_UNIT_ID")
            );

            count++;
        }
    }

    /**
     * Removes at most one entry, the first whose isLoaded() is false, then stops; loaded ads are
     * kept.
     */
    public final void removeUnusedAd() {
        for(RewardedAd ad : ads) {
            if(!ad.isLoaded()) {
                ads.remove(ad);
                break;
            }
        }
    }

    public void setRewardListener(RewardListener value) {
        rewardListener = value;
    }
}
