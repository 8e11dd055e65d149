/*
 * Builds ad requests and binds native ad content to a UnifiedNativeAdView. buildAdRequest marks
 * fixed test devices and attaches a YandexNative extras bundle that maps asset names to this
 * layout's view ids. populateAdView first hides the extra views, then registers each asset view by
 * id and copies each asset into its view. Views whose asset is null are hidden, and finally the ad
 * is handed to the view. removeAdView detaches and destroys an ad view found under a parent view.
 */
package app.ads;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.admob.mobileads.YandexNative;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.resource2.ViewIds;
import app.util.CrashlyticsWrapper;

public class NativeAdsUtils {
    public static AdRequest buildAdRequest() {
        // Every call builds a new request; the AdsUtils banner path caches one, while
        // NativeAdsLoader and RewardedAdManager build one per load.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDevice("F141541CD5F63B9262C0D587FA05A646")
            .addTestDevice("577AFAA9BF8314EAC779043767CE3BC4")
            .addTestDevice("4A15B189DFD80F0B53EF9E79CB5AC5EF")
            .addTestDevice("08428C6DBE2EB78C35D8413B808BE271")
            .addTestDevice("CE57E73855D12CD37C3470927D6D3D7F")
        ;

        // If the extras bundle cannot be added, the error is recorded and the request is still
        // built without it.
        try {
            builder.addNetworkExtrasBundle(YandexNative.class, buildExtras());
        }
        catch (Throwable error) {
            CrashlyticsWrapper.recordException(error);
        }

        return builder.build();
    }

    /**
     * The feedback button's background is tinted with semi-transparent black using SRC_ATOP before
     * the five extra views are hidden. Views absent from the layout are skipped.
     */
    public static void hideExtraViews(UnifiedNativeAdView adView) {
        final Button feedback = adView.findViewById(ViewIds.feedback);
        if(feedback != null && feedback.getBackground() != null) {
            final int pxColor =  0xA0000000;
            feedback.getBackground().setColorFilter(pxColor, PorterDuff.Mode.SRC_ATOP);
        }

        hideView(ViewIds.age, adView);
        hideView(ViewIds.favicon, adView);
        hideView(ViewIds.feedback, adView);
        hideView(ViewIds.review_count, adView);
        hideView(ViewIds.warning, adView);
    }

    /**
     * Keys are asset names and values are view ids. The rating, domain and sponsored entries reuse
     * the star, store and advertiser view ids that populateAdView also registers as asset views.
     */
    public static Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putInt("age", ViewIds.age);
        extras.putInt("domain", ViewIds.ad_store);
        extras.putInt("favicon", ViewIds.favicon);
        extras.putInt("feedback", ViewIds.feedback);
        extras.putInt("rating", ViewIds.ad_stars);
        extras.putInt("review_count", ViewIds.review_count);
        extras.putInt("sponsored", ViewIds.ad_advertiser);
        extras.putInt("warning", ViewIds.warning);
        return extras;
    }

    /**
     * Missing views are ignored, so layouts lacking some of these ids still work.
     */
    public static void hideView(int viewId, UnifiedNativeAdView adView) {
        View view = adView.findViewById(viewId);
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The adView must come from a layout whose ids point at the expected widget types; the
     * TextView, Button, ImageView and RatingBar casts throw ClassCastException otherwise.
     */
    public static void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        hideExtraViews(adView);

        // Each later block reads the registered view back, so an id missing from the layout leaves
        // that view null and its asset is skipped.
        adView.setMediaView((MediaView)adView.findViewById(ViewIds.media));
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));

        if (adView.getHeadlineView() != null) {
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // A null text asset makes its view INVISIBLE so it keeps its space; the icon and rating
        // use GONE instead, which collapses them.
        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView)adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        // The star rating is a Double converted to float for the RatingBar.
        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Called only after every asset view has been registered and filled, so the ad is bound to
        // the completed view.
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * Looks up the ad view under the given view, removes it from its parent and destroys it;
     * errors are recorded, not thrown.
     */
    public static void removeAdView(View view, int viewId) {
        UnifiedNativeAdView adView = view.findViewById(viewId);
        if (adView == null) {
            return;
        }
        try {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(adView);
            }
            adView.destroy();
        }
        catch (Throwable exception){
            CrashlyticsWrapper.recordException(exception);
        }
    }
}
