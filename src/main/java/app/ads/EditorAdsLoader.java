/*
 * Lazily created singleton holding a native-ad pool for the editor. The loader stays null until
 * init supplies an ad unit id. Before that, prepareAd and setAdLoadedListener record a
 * NullPointerException and return early, and getNativeAd records the error and returns null.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

public class EditorAdsLoader {
    public NativeAdsLoader loader;
    public static EditorAdsLoader instance;

    public EditorAdsLoader() {
    }

    public static EditorAdsLoader getInstance() {
        if(instance == null) {
            instance = new EditorAdsLoader();
        }
        return instance;
    }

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

    public boolean hasAds() { return loader.hasMultipleAds(); }

    /**
     * Each call replaces the loader with a new, empty pool; ads held by the previous loader are
     * not destroyed here.
     */
    public void init(String adUnitId) {
        AppLog.debug("NativeAdsLoaderEditor.contr for Real ads");
        loader = new NativeAdsLoader(
                adUnitId,
                "Editor",
                2,
                (int)MediaLibrary.getConfig().getAttachmentProvider().getAdRefreshRate()
        );
    }

    /**
     * Starts a load when every pooled ad has been handed out, and returns how many ads the pool
     * holds right now; returns 0 when uninitialized.
     */
    public int prepareAd(Context context) {
        if(loader == null) {
            CrashlyticsWrapper.recordException(new NullPointerException("NativeAdsLoaderEditor.prepareAd Null!"));
            return 0;
        }
        return loader.preloadAds(context);
    }

    /**
     * Takes effect only on the current loader; a later init creates a loader without this
     * listener.
     */
    public void setAdLoadedListener(NativeAdsLoader.AdLoadedListener listener) {
        if (loader == null) {
            CrashlyticsWrapper.recordException(new NullPointerException("NativeAdsLoaderEditor.setAdsRefreshListener Null!"));
            return;
        }
        loader.setAdLoadedListener(listener);
    }
}
