/*
 * Static helpers that start other screens from the caller's Activity: external profile pages
 * through ACTION_VIEW, the in-app web screen for the policy and terms, the preferences screen, and
 * the video editor. The editor launchers write a LinkedSource and a VideoEditorConfig into
 * separate nested Bundles under fixed extra keys. They pick the editor callbacks by premium
 * status: buyers get a NoAdsConfiguration, and everyone else gets a DefaultAdsConfiguration built
 * from the attachment provider and string resources. openVideoEditorForInfo turns a VideoInfo into
 * a source and delegates to openVideoEditor. No state is kept between calls.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.ads2.NoAdsConfiguration;
import app.video.editor.config.VideoEditorConfig;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;

import com.pelrivo.activity.VideoEditorActivity;
import com.media.video.data.VideoInfo;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.calvalia.videokit.AppPreferencesActivity;
import com.calvalia.videokit.WebUrlDisplayActivity;

public class AppNavigator {
    /** Navigate to the app Instagram account */
    public static void openInstagram(Activity activity) {

        Uri uri = Uri.parse("https://www.instagram.com/example_account/");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage pins the intent to one app, so if that app is not installed startActivity
        // throws ActivityNotFoundException, which is caught below.
        likeIng.setPackage("com.instagram.android");
        try {
            activity.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            // The fallback has no package, so any handler of the view intent, such as a browser,
            // can take it; this second call is not inside the try and throws if nothing can handle
            // it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/example_account")));
        }
    }

    /** Navigate to the app YouTube channel */
    public static void openYouTube(Activity activity) {
        // No try/catch here, so ActivityNotFoundException propagates to the caller if no app can
        // view the URI.
        activity.startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
                ));
    }

    /** Navigate to the privacy policy */
    public static void openPrivacyPolicy(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WebUrlDisplayActivity.class);
        // The URL comes from the attachment provider under the extra key privacyPolicyUrl; the
        // terms method targets the same activity with the key termsAndConditionsUrl instead.
        intent.putExtra("privacyPolicyUrl", CalvaLiaApplication.getSdkConfig().getAttachmentProvider().getPolicy());
        activity.startActivity(intent);
    }

    /** Navigate to the terms of service */
    public static void openTermsOfService(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WebUrlDisplayActivity.class);
        intent.putExtra("termsAndConditionsUrl", CalvaLiaApplication.getSdkConfig().getAttachmentProvider().getTermsAndConditionsUrl());
        activity.startActivity(intent);
    }

    /** Navigate to the preferences settings page */
    public static void openPreferences(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AppPreferencesActivity.class);
        activity.startActivity(intent);
    }

    /** Open the video editor */
    public static void openVideoEditor(Activity activity, LinkedSource videoSource) {

        Intent intent = new Intent();
        intent.setClass(activity, VideoEditorActivity.class);

        // source
        Bundle bundle = new Bundle();
        // videoSource must be non-null. Its state goes into its own Bundle, which is nested in the
        // intent under "Vid.Bundle.Key" rather than merged into the intent extras.
        videoSource.saveState(bundle);
        intent.putExtra("Vid.Bundle.Key", bundle);

        // config
        VideoEditorConfig videoEditorConfig = null;
        // Premium status only changes the callbacks object; both branches use the same editor
        // menu.
        if (CalvaLiaApplication.getAppStore().isPremiumPurchased()) {

            VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
            configBuilder.withCallbacks(new NoAdsConfiguration());
            configBuilder.withEditorMenu(R.menu.video_editor_menu);
            videoEditorConfig = configBuilder.build();
        }
        else {

            // For non-premium users the watermark, native runner ad and banner are enabled. The
            // interstitial unit id and timing mode are filled in, but
            // withInterstitialAdsEnabled(false) turns interstitials off.
            DefaultAdsConfiguration.Builder adsBuilder = new DefaultAdsConfiguration.Builder();
            adsBuilder.withWatermarkEnabled(true);
            // Whether the go-pro button shows on the runner is decided by the attachment provider,
            // evaluated against this activity.
            adsBuilder.withGoProBtnEnabledOnRunner(CalvaLiaApplication.getSdkConfig().getAttachmentProvider().isGoProBtnEnabledOnRunner(activity));
            adsBuilder.withInterstitialAdUnitId(activity.getString(R.string.admob_unit_id_interstitial_video_editor));
            adsBuilder.withNativeRunnerAdEnabled(true);
            adsBuilder.withNativeRunnerAdUnitId(activity.getString(R.string.admob_unit_id_native_video_editor_runner));
            adsBuilder.withBannerAdEnabled(true);
            adsBuilder.withWhenToShowInterstitial(CalvaLiaApplication.getSdkConfig().getAttachmentProvider().getInterstitialMode());
            adsBuilder.withInterstitialAdsEnabled(false);
            AdsConfiguration adsConfig = adsBuilder.build();

            VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
            configBuilder.withCallbacks(adsConfig);
            configBuilder.withEditorMenu(R.menu.video_editor_menu);
            videoEditorConfig = configBuilder.build();
        }

        Bundle configBundle = new Bundle();
        // Both branches assign videoEditorConfig, so it is non-null when serialized here under its
        // own bundle key.
        videoEditorConfig.saveState(configBundle);
        intent.putExtra("VideoEditorConfig.Bundle.Key", configBundle);

        activity.startActivity(intent);
    }

    /** Open the video editor, passing a session key */
    public static void openVideoEditorWithSession(Activity activity, LinkedSource prjSrc, String sessionKey) {

        Intent intent = new Intent();
        intent.setClass(activity, VideoEditorActivity.class);

        // With a null source the "Vid.Bundle.Key" extra is left out entirely;
        // ProjectSelectionFragment calls this with null and only a session key.
        if (prjSrc != null) {
            // source
            Bundle bundle = new Bundle();
            prjSrc.saveState(bundle);
            intent.putExtra("Vid.Bundle.Key", bundle);
        }

        // session key
        if (sessionKey != null) {
            // "SessionKey" is present only when a key is given.
            intent.putExtra("SessionKey", sessionKey);
        }

        // The ads config is built on every call, before the premium check, but only the
        // non-premium branch below passes it to the editor config.
        AdsConfiguration adsConfig = null;

        {
            DefaultAdsConfiguration.Builder adsBuilder = new DefaultAdsConfiguration.Builder();
            adsBuilder.withWatermarkEnabled(true);
            adsBuilder.withGoProBtnEnabledOnRunner(CalvaLiaApplication.getSdkConfig().getAttachmentProvider().isGoProBtnEnabledOnRunner(activity));
            adsBuilder.withInterstitialAdUnitId(activity.getString(R.string.admob_unit_id_interstitial_video_editor));
            adsBuilder.withNativeRunnerAdEnabled(true);
            adsBuilder.withNativeRunnerAdUnitId(activity.getString(R.string.admob_unit_id_native_video_editor_runner));
            adsBuilder.withBannerAdEnabled(true);
            adsBuilder.withWhenToShowInterstitial(CalvaLiaApplication.getSdkConfig().getAttachmentProvider().getInterstitialMode());
            adsBuilder.withInterstitialAdsEnabled(false);
            adsConfig = adsBuilder.build();
        }

        // config
        VideoEditorConfig videoEditorConfig = null;
        {
            // Same premium rule and menu as openVideoEditor.
            if (CalvaLiaApplication.getAppStore().isPremiumPurchased()) {

                VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
                configBuilder.withCallbacks(new NoAdsConfiguration());
                configBuilder.withEditorMenu(R.menu.video_editor_menu);
                videoEditorConfig = configBuilder.build();
            }
            else {
                VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
                configBuilder.withCallbacks(adsConfig);
                configBuilder.withEditorMenu(R.menu.video_editor_menu);
                videoEditorConfig = configBuilder.build();
            }

            Bundle configBundle = new Bundle();
            videoEditorConfig.saveState(configBundle);
            intent.putExtra("VideoEditorConfig.Bundle.Key", configBundle);
        }

        activity.startActivity(intent);
    }

    /** Open the video editor for a video */
    public static void openVideoEditorForInfo(Activity activity, VideoInfo videoInfo) {
        // The VideoInfo is converted to a LinkedSource so it travels through the same bundle path
        // as any other source.
        LinkedSource videoSource = VideoSourceFactory.createFromVideo(videoInfo);
        openVideoEditor(activity, videoSource);
    }
}
