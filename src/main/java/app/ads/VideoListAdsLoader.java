/*
 * Lazily created singleton wrapping a NativeAdsLoader for video-list native ads, whose first batch
 * asks for two ads. getNativeAd returns the next pooled ad or null and records loader errors;
 * destroy releases the pool.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

public class VideoListAdsLoader {
    public NativeAdsLoader loader;
    public static VideoListAdsLoader instance;

    public VideoListAdsLoader() {
        loader = new NativeAdsLoader(
                "YOUR_VIDEO_LIST_AD_UNIT_ID",
                "VideoList",
                2,
                (int)MediaLibrary.getConfig().getAttachmentProvider().getAdRefreshRate()
        );
    }

    public static VideoListAdsLoader getInstance() {
        if(instance == null) {
            instance = new VideoListAdsLoader();
        }
        return instance;
    }

    public void destroy() {
        if(loader != null) {
            loader.destroy();
        }
    }

    /**
     * AdsUtils.loadNativeBanner also draws from this pool when the banner pool has no ad.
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
