/*
 * Static helpers for banner ads placed in an activity layout. loadAds attaches a listener to an
 * AdView and requests an ad using a cached request. If that load fails, it hides the container
 * and, when the attachment provider allows, loadNativeBanner fills the same container with a
 * native ad. That native ad comes from the banner loader, or from the video-list loader when the
 * first has none. destroyAdView detaches and releases the AdView; every helper finds its views by
 * id in the given activity.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.resources.LayoutIds;
import app.resource2.ViewIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

public class AdsUtils {
    /**
     * Request shared by all loadAds calls; it is built once on first need and then reused for
     * every banner.
     */
    public static AdRequest adRequest = null;

    /**
     * Builds a request that marks the listed devices as test devices; unlike
     * NativeAdsUtils.buildAdRequest it adds no network extras bundle.
     */
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("F141541CD5F63B9262C0D587FA05A646")
                .addTestDevice("577AFAA9BF8314EAC779043767CE3BC4")
                .addTestDevice("4A15B189DFD80F0B53EF9E79CB5AC5EF")
                .addTestDevice("08428C6DBE2EB78C35D8413B808BE271")
                .addTestDevice("CE57E73855D12CD37C3470927D6D3D7F")
                ;

        return builder.build();
    }

    /**
     * Does nothing if the activity is null, is finishing, or has no view with that id.
     */
    public static void hideView(Activity activity, int viewId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = activity.findViewById(viewId);
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void loadAds(final Activity activity, final int adViewId, final int containerId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AdView adView = activity.findViewById(adViewId);
        if (adView == null) {
            AppLog.error("Ads.AdsUtils.loadAds NULL view: " + activity.toString());
            return;
        }
        // When the config's canSend() returns true, no ad is requested and the banner is hidden.
        if (MediaLibrary.getConfig().canSend()) {
            adView.setVisibility(View.GONE);
            return;
        }
        // The first call builds the request through NativeAdsUtils so it carries the network
        // extras; later calls reuse the same object.
        if (adRequest == null) {
            adRequest = NativeAdsUtils.buildAdRequest();
        }

        try {
            // The listener captures this activity, AdView and container id, so its fallback works
            // on the same views the load started from.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int error) {
                    super.onAdFailedToLoad(error);

                    try {
                        // The container is hidden first; loadNativeBanner makes it visible again
                        // only when it actually has a native ad to show.
                        hideView(activity, containerId);
                        // The fallback runs only while the AdView is enabled and the provider
                        // enables native banners for this activity; any error inside it is logged
                        // and recorded, not thrown.
                        if(adView.isEnabled() && MediaLibrary.getConfig().getAttachmentProvider().isNativeBannerEnabled(activity)) {
                            loadNativeBanner(activity, adViewId, containerId);
                        }
                    }
                    catch (Throwable fallbackError) {
                        AppLog.error("Ads.AdsUtils.loadNativeBanner exception: " + fallbackError.toString());
                        CrashlyticsWrapper.recordException(fallbackError);
                    }

                    AppLog.error("Ads.AdsUtils.loadAds.onAdFailedToLoad, error code: " + error);
                }

                @Override
                public void onAdLoaded() {
                    // An enabled AdView is made visible if it was not; a disabled one is set to
                    // GONE even though an ad arrived.
                    if (adView.getVisibility() != View.VISIBLE && adView.isEnabled()) {
                        adView.setVisibility(View.VISIBLE);
                        AppLog.debug("AdsUtils Showing ad on adView");
                    } else if(!adView.isEnabled()) {
                        adView.setVisibility(View.GONE);
                        AppLog.debug("AdsUtils Hiding ad on adView");
                    }
                    super.onAdLoaded();
                }
            });

            // Skips the request while the AdView is already loading, so repeated calls don't stack
            // loads; the listener above is still replaced each time.
            if(!adView.isLoading()) {
                adView.loadAd(adRequest);
            }
        }
        catch (Throwable error) {
            AppLog.error("Ads.AdsUtils.loadAds exception: " + error);
        }
    }

    /**
     * Either loader call may start a background load and return null. In that case nothing is
     * changed, and the container keeps whatever visibility loadAds gave it.
     */
    public static void loadNativeBanner(Activity activity, int adViewId, int containerId) {
        AppLog.debug("Ads.AdsUtils.loadNativeBanner");

        UnifiedNativeAd nativeAd = BannerAdsLoader.getInstance().getNativeAd(activity);
        if (nativeAd == null) {
            nativeAd = VideoListAdsLoader.getInstance().getNativeAd(activity);
        }
        if (nativeAd == null) {
            return;
        }

        ViewGroup frameLayout = activity.findViewById(containerId);
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);

        // set the native ad view
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent; it is attached to the container below, after the old children
        // are removed.
        View view = inflater.inflate(LayoutIds.banner_unified_native_ad, null);
        UnifiedNativeAdView nativeAdView = view.findViewById(ViewIds.banner_unified_native_ad);
        // Asset views are bound first; the provider's button and card colours are then applied on
        // top of the bound views.
        NativeAdsUtils.populateAdView(nativeAd, nativeAdView);
        nativeAdView.getCallToActionView().setBackgroundColor(MediaLibrary.getConfig().getAttachmentProvider().getButtonColor(activity));
        CardView cardView = view.findViewById(ViewIds.banner_native_ad_card_view);
        cardView.setCardBackgroundColor(MediaLibrary.getConfig().getAttachmentProvider().getCardColor(activity));

        // Clearing the children before adding means each call leaves exactly one native ad view in
        // the container.
        frameLayout.removeAllViews();
        frameLayout.addView(view);
        frameLayout.requestLayout();
    }

    /**
     * Removes the AdView from its parent, drops its listener and destroys it; errors are recorded.
     * Unlike the other helpers it does not check the activity for null.
     */
    public static void destroyAdView(Activity activity, int adViewId) {
        AdView adView = activity.findViewById(adViewId);
        if (adView == null) {
            return;
        }
        try {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(adView);
            }
            adView.setAdListener(null);
            adView.destroy();
        }
        catch (Throwable exception){
            CrashlyticsWrapper.recordException(exception);
        }
    }
}
