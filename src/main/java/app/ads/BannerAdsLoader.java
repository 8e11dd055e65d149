/*
 * Lazily created singleton wrapping a NativeAdsLoader for banner native ads, whose first batch
 * asks for two ads. getNativeAd hands out pooled ads in turn and starts loading when the pool runs
 * out; destroy releases the pool.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import media.library.MediaLibrary;

public class BannerAdsLoader {
    public NativeAdsLoader loader;
    public static BannerAdsLoader instance;

    public BannerAdsLoader() {
        loader = new NativeAdsLoader(
            "YOUR_BANNER_AD_UNIT_ID",
            "Banner",
            2,
            (int)MediaLibrary.getConfig().getAttachmentProvider().getAdRefreshRate()
        );
    }

    public static BannerAdsLoader getInstance() {
        if(instance == null) {
            instance = new BannerAdsLoader();
        }
        return instance;
    }

    public void destroy() {
        if(loader != null) {
            loader.destroy();
        }
    }

    /**
     * Unlike the other wrappers, errors thrown by the loader are not caught here.
     */
    public UnifiedNativeAd getNativeAd(Context context) {
        return loader.getNextAd(context);
    }

    public void initLoader() {
        loader.logInit();
    }
}
