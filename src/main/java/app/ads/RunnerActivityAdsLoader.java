/*
 * Lazily created singleton wrapping a NativeAdsLoader for the runner screen, whose first batch
 * asks for two ads. getNativeAd returns the next pooled ad or null, recording any loader error
 * instead of throwing. destroy releases the pooled ads, and initLoader only writes a log line.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

public class RunnerActivityAdsLoader {
    public NativeAdsLoader loader;
    public static RunnerActivityAdsLoader instance;

    public RunnerActivityAdsLoader() {
        AppLog.debug("NativeAdsLoaderRunnerActivity.contr for Real ads");
        loader = new NativeAdsLoader(
                "YOUR_RUNNER_AD_UNIT_ID",
                "RunnerActivity",
                2,
                (int)MediaLibrary.getConfig().getAttachmentProvider().getAdRefreshRate()
        );
    }

    public static RunnerActivityAdsLoader getInstance() {
        if(instance == null) {
            instance = new RunnerActivityAdsLoader();
        }
        return instance;
    }

    public void destroy() {
        if(loader != null) {
            loader.destroy();
        }
    }

    /**
     * Null means the pool is empty and a load has been started or is already running, or that the
     * loader threw.
     */
    public UnifiedNativeAd getNativeAd(Context context) {
        UnifiedNativeAd ad = null;
        try {
            ad = loader.getNextAd(context);
        }
        catch (Throwable error) {
            CrashlyticsWrapper.recordException(error);
        }
        return ad;
    }

    public void initLoader() {
        loader.logInit();
    }
}
