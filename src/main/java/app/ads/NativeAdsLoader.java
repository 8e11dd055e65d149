/*
 * Keeps a pool of up to four native ads for one ad unit and hands them out in turn. getNextAd
 * moves an index through the pool and calls loadAds whenever the index passes the end while fewer
 * than four ads exist. Once four are held, the index wraps to zero and no more loads start.
 * loadAds sends a batch request when the pool is empty and a single request otherwise. Its
 * listeners append arriving ads, notify the AdLoadedListener and clear the loading flag, which
 * callers and SDK callbacks share along with the copy-on-write list.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

public class NativeAdsLoader {
    public String adUnitId;
    public int requestCount = 2;
    /**
     * Copy-on-write list, so SDK callbacks can append while callers read or iterate; only the load
     * callback adds to it, and only below four entries.
     */
    public List<UnifiedNativeAd> ads = null;
    /**
     * Position of the next ad to hand out; it equals ads.size() while a refill is pending.
     */
    public int index = 0;
    /**
     * Set when a request is sent and cleared when an ad arrives or a load fails.
     */
    public boolean loading = false;
    public AdLoadedListener adLoadedListener;
    public String tag;

    /**
     * requestCount sets how many ads the first batch request asks for.
     */
    public NativeAdsLoader(String adUnitId, String tag, int requestCount, int refreshRateSeconds) {
        this.adUnitId = adUnitId;
        this.requestCount = requestCount;
        this.tag = "NativeUnifiedAdsLoader:" + tag;
        ads = new CopyOnWriteArrayList<UnifiedNativeAd>();
    }

    /**
     * Destroys every held ad and empties the pool; index and loading keep their values.
     */
    public void destroy() {
        AppLog.debug(tag + ".destroy");

        for (UnifiedNativeAd ad : ads) {
            if (ad != null) {
                ad.destroy();
            }
        }

        ads.clear();
    }

    /**
     * Trace with two ads: the first call returns ads[0]; the second returns ads[1] and starts a
     * load because the index reached the end. While that load runs, calls return the last ad. When
     * a third ad arrives, it is returned next and another load begins. With four ads, handing out
     * ads[3] resets the index to 0, so the four ads rotate from then on.
     */
    public UnifiedNativeAd getNextAd(Context context) {
        // An empty pool yields null; a load is started unless one is already running.
        if (ads.size() == 0) {
            if (loading == false) {
                loadAds(context);
            }
            return null;
        }

        UnifiedNativeAd ad;
        if (index < ads.size()) {
            ad = ads.get(index);
            index++;
            if (index >= ads.size() && ads.size() < 4) {
                loadAds(context);
            } else if (index >= ads.size() && ads.size() == 4) {
                index = 0;
            }
        } else {
            ad = ads.get(ads.size() - 1);
            if (ads.size() == 4) {
                index = 0;
            } else {
                loadAds(context);
            }
        }

        return ad;
    }

    public boolean hasMultipleAds() {
        return (ads.size() > 1);
    }

    public void logInit() {
        AppLog.debug(tag + ".init");
    }

    /**
     * The application context from MediaLibrary is preferred, falling back to the caller's
     * application context.
     */
    public void loadAds(Context context) {
        Context ctx = MediaLibrary.getAppContext();
        if (ctx == null && context != null) {
            ctx = context.getApplicationContext();
        }

        // Proceeds only when every held ad has been handed out, the pool has fewer than four ads
        // and no request is in flight.
        if (index < ads.size()) {
            return;
        }

        if (ads.size() >= 4) {
            return;
        }

        if (loading == true) {
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(ctx, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Ads arriving after the pool already holds four are destroyed at once instead of
                // kept.
                if (ads.size() < 4) {
                    ads.add(unifiedNativeAd);
                    notifyAdLoaded();
                } else {
                    unifiedNativeAd.destroy();
                }
                loading = false;
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loading = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loading = false;

            }
        });

        NativeAdOptions.Builder options = new NativeAdOptions.Builder();
        options.setRequestMultipleImages(true);
        builder.withNativeAdOptions(options.build());

        AdLoader adLoader = builder.build();
        // The first fill asks for requestCount ads in one call; refills ask for a single ad.
        if (ads.size() == 0 && adLoader.isLoading() == false) {
            adLoader.loadAds(NativeAdsUtils.buildAdRequest(), requestCount);
        } else if (adLoader.isLoading() == false) {
            adLoader.loadAd(NativeAdsUtils.buildAdRequest());
        }

        loading = true;
        AdRequest adRequest = NativeAdsUtils.buildAdRequest();
        adRequest.isTestDevice(ctx);
    }

    /**
     * Listener exceptions are logged and swallowed, so a failing listener cannot break the SDK
     * load callback.
     */
    public final void notifyAdLoaded() {
        try {
            if (adLoadedListener != null) {
                adLoadedListener.onAdLoaded();
            }
        }
        catch (Throwable error) {
            AppLog.error(tag + ".notifyAdLoaded: " + error.toString());
        }
    }

    /**
     * Returns the count before any new ad arrives, so the first call on an empty pool returns 0;
     * load errors are recorded, not thrown.
     */
    public int preloadAds(Context context) {
        if (index >= ads.size()) {
            try {
                loadAds(context);
            } catch (Throwable ex) {
                CrashlyticsWrapper.recordException(ex);
            }
        }
        return ads.size();
    }

    public void setAdLoadedListener(AdLoadedListener value) {
        adLoadedListener = value;
    }

    public interface AdLoadedListener {
        void onAdLoaded();
    }
}
