/*
 * Shows the finished video on a result card with edit, delete, details, share and play actions,
 * plus an optional ads fragment and a remove-ads button. On first start, onCreate reads the video
 * URI, the exit-interstitial flag and the ads configuration from the launch intent. On re-creation
 * it reads them from the saved state, which onSaveInstanceState writes under the same keys.
 * onCreate runs the injector before any use of adsManager, fragmentFactory or editorNavigator. On
 * leaving, a back press can show one interstitial first, and its callbacks then close the activity
 * after a short delay on the main thread.
 */
package com.pelrivo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.file.FileUtils;
import app.lifecycle.LifecycleEvent;
import app.support.SupportConfig;
import app.media.library.util.ScreenTracker;
import app.video.list.VideoListManager;
import app.video.settings.VideoSelection;
import app.dependency.VideoFeatureHandler;
import app.fragments.EditorFragmentProvider;
import app.resources2.InjectorHolder;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ads.interstitial.InterstitialAdManager;
import app.share.ShareUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.video.dialog.VideoDeletionDialog;
import app.video.dialog.VideoDetailsDialog;

import com.media.video.data.VideoInfo;
import com.util.activity.NoStatusBarActivity;
import com.zaldeto.VideoResultCardView;
import com.visover.share.SharingInfo;

import java.io.FileNotFoundException;

public class VideoEditorResultActivity extends NoStatusBarActivity implements VideoDeletionDialog.DeleteListener {

    /**
     * URI of the video being shown. If it is null, onCreate closes the activity.
     */
    public Uri videoUri = null;

    /**
     * Set when the launch asked for an interstitial on leaving. It is cleared after the first exit
     * attempt, so the ad is offered at most once.
     */
    public boolean showInterstitialOnExit = false;
    /**
     * Created in onCreate only when canSend() is false, the flag is set and an ads configuration
     * exists. It is released in onDestroy.
     */
    public InterstitialAdManager interstitialAd = null;
    public AdsConfiguration adsConfig = null;
    public SupportConfig adsManager;
    public EditorFragmentProvider fragmentFactory;
    public VideoFeatureHandler editorNavigator;

    @Override
    public void onBackPressed() {
        AppLog.debug( "VideoEditorResultActivity.onBackPressed");
        // The first back press with the flag set goes to the interstitial instead of leaving.
        // Clearing the flag means any later back press takes the normal path.
        if (!adsManager.canSend() && showInterstitialOnExit ) {
            // show the interstitial ad
            showInterstitialAtExit(adsConfig);
            // disable any following Ad display
            showInterstitialOnExit = false;
        } else {
            // continue normal back pressed processing
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("VideoEditorResultActivity.onCreate");

        super.onCreate(savedInstanceState);
        // Injection must come before every use of the injected fields below, starting with
        // editorNavigator and adsManager.
        InjectorHolder.getInjector().injectVideoEditorResult(this);
        ScreenTracker.getInstance().trackScreen("VideoEditorResultActivity", LifecycleEvent.ON_CREATE);

        setContentView(LayoutIds.video_editor_result_activity);

        // On a fresh start, arguments come from the launch intent's extras. An empty Bundle takes
        // their place when there are none, so the getters below return their defaults instead of
        // failing on null.
        if(savedInstanceState == null) {
            if(getIntent().getData() != null) {
                // When the intent carries a data URI, the navigator is initialised with this
                // activity first.
                editorNavigator.initializeWithActivity(this);
            }
            savedInstanceState = getIntent().getExtras();
            if (savedInstanceState == null) {
                savedInstanceState = new Bundle();
            }
        }

        // Get the video Uri
        videoUri = savedInstanceState.getParcelable("video_uri_bundle_key");

        // The restored flag defaults to false. onSaveInstanceState only writes it when canSend()
        // is false and adsConfig exists.
        showInterstitialOnExit = savedInstanceState.getBoolean("showInterstitialOnExit", false);

        // The configuration is built from defaults and then overwritten from its nested bundle. If
        // the key is missing, adsConfig stays null and no interstitial is prepared.
        if (savedInstanceState.containsKey("bundle_key_IEditorAdsConfiguration")) {
            adsConfig = new DefaultAdsConfiguration.Builder().build();
            Bundle adsConfigBundle = savedInstanceState.getBundle("bundle_key_IEditorAdsConfiguration");
            adsConfig.restoreState(this, adsConfigBundle);
        }

        // Show result card
        if(videoUri != null) {
            showVideoResult(videoUri);
        }
        else {
            AppLog.warn("VideoEditorResultActivity.onCreate, outputVideoUri is null!");
            // finish() only schedules the close, so the remaining setup below still runs.
            finish();
        }

        showRemoveAdsButton();

        // The ads fragment and the exit interstitial are set up only when canSend() returns false.
        if (!adsManager.canSend()) {
            // add attachment ads
            showAdsFragment();
            if (showInterstitialOnExit && adsConfig != null) {
                interstitialAd = new InterstitialAdManager();
                interstitialAd.init(getApplicationContext(), adsConfig.getInterstitialAdUnitId(), null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.release();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (videoUri != null) {
            outState.putParcelable("video_uri_bundle_key", videoUri);
        }
        // These values are saved under the same keys onCreate reads, so a re-created activity gets
        // back the flag and the configuration.
        if (!adsManager.canSend() && adsConfig != null) {
            outState.putBoolean("showInterstitialOnExit", showInterstitialOnExit);
            Bundle adsConfigBundle = new Bundle();
            adsConfig.saveState(adsConfigBundle);
            outState.putBundle("bundle_key_IEditorAdsConfiguration", adsConfigBundle);
        }
    }

    /**
     * Shows the video result card
     */
    public final void showVideoResult(Uri videoUri) {
        // Init the result card
        VideoResultCardView videoResultCardView = findViewById(ViewIds.video_result_card);
        videoResultCardView.setVisibility(View.VISIBLE);

        // If VideoListManager does not know the URI, the screen records a FileNotFoundException
        // and closes instead of binding an empty card.
        VideoInfo videoInfo = VideoListManager.getInstance().getVideoInfoByUri(videoUri, false);
        if(videoInfo == null) {
            AppLog.error( "AlvovanVideoEditorRunnerActivity.showVideoResult, cannot get video info for videoUri: " + videoUri);
            CrashlyticsWrapper.recordException(new FileNotFoundException());
            finish();
            return;
        }
        videoResultCardView.bindVideo(getApplicationContext(), videoInfo);

        final VideoInfo actionVideoInfo = VideoListManager.getInstance().getVideoInfoByUri(videoUri, false);
        // Each card action passes the looked-up VideoInfo to one helper. Edit opens the editor,
        // delete opens the deletion dialog, details opens the details dialog, share calls
        // shareVideo, and play calls the navigator's handleVideoAction.
        videoResultCardView.setOnEventsListener(new VideoResultCardView.ResultEventsListener() {
            @Override
            public void onEditClicked() {
                requestEdit(actionVideoInfo);
            }

            @Override
            public void onDeleteClicked() {
                showVideoDialog(actionVideoInfo);
            }

            @Override
            public void onDetailsClicked() {
                showTrimDialog(actionVideoInfo);
            }

            @Override
            public void onShareClicked() {
                shareVideo(actionVideoInfo);
            }

            @Override
            public void onPlayClicked() {
                saveVideo(actionVideoInfo);
            }
        });
    }

    public void requestEdit(VideoInfo videoInfo) {
        editorNavigator.openVideoEditor(this, videoInfo);
    }

    public void showVideoDialog(VideoInfo videoInfo) {
        VideoSelection selection = new VideoSelection(videoInfo);
        VideoDeletionDialog.newInstance(selection, true, true)
            .showDialog(this);
    }

    public void showTrimDialog(VideoInfo videoInfo) {
        VideoDetailsDialog dialog = VideoDetailsDialog.newInstance(videoInfo);
        dialog.showDialog(this);
    }

    public void saveVideo(VideoInfo videoInfo) {
        editorNavigator.handleVideoAction(this, videoInfo);
    }

    public void shareVideo(VideoInfo videoInfo) {
        // prepare the video URI for sharing
        Uri videoUri = videoInfo.uri;
        // When there is no content URI, FileUtils builds one from the file path, so entries known
        // only by path can still be shared.
        if (videoUri == null) {
            videoUri = FileUtils.getFileUri(this, videoInfo.fullPath);
        }

        SharingInfo sharingInfo = new SharingInfo("video/*", videoUri);

        ShareUtils.shareVideo(this, videoInfo, sharingInfo);
    }

    public final void showAdsFragment() {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // A new ads fragment is created on every call.
        Fragment mediaAdsFragment = fragmentFactory.createAdsFragment();

        // remove the old fragment from the container
        Fragment fragment = fm.findFragmentById(ViewIds.video_editor_result_bottom_container);
        // Any fragment already in the container is removed in its own transaction, committed
        // before the replace below. commitAllowingStateLoss lets both commits go through even
        // after state has been saved.
        if (fragment  != null) {
            FragmentTransaction removeQuery = fm.beginTransaction();
            removeQuery.remove(fragment);
            removeQuery.commitAllowingStateLoss();
        }

        fragmentTransaction.replace(ViewIds.video_editor_result_bottom_container, mediaAdsFragment, "MediaEditorAdsFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void showRemoveAdsButton() {
        View removeAdsButton = findViewById(ViewIds.video_editor_remove_ads_watermark_btn);

        // only show the remove ads watermark button on high density screens
        final float density = getResources().getDisplayMetrics().density;

        // The button needs at least 320 dpi. For example, density 2.0 gives 320 and passes, while
        // 1.5 gives 240 and fails. It also requires canSend() to be false and the attachment
        // provider to allow it; otherwise the button keeps its layout visibility.
        if((int) (density * 160f) > 319 && !adsManager.canSend() && adsManager.getAttachmentProvider().canShowRemoveAds(this)) {

            TextView removeAdsWatermarkText = findViewById(ViewIds.video_editor_remove_ads_watermark_btn_text);
            // When there are limitations, the label shows both the no-ads text and the
            // no-limitation text, joined by " | ".
            if (adsManager.getAttachmentProvider().hasLimitations()) {
                removeAdsWatermarkText.setText(getString(ResourceIds.NO_ADS_TEXT) + " | " + getString(ResourceIds.NO_LIMITATION_TEXT));
            }
            removeAdsButton.setVisibility(View.VISIBLE);
            removeAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editorNavigator.openPremiumMembership(VideoEditorResultActivity.this, false);
                }
            });
        }
    }

    // Called by the deletion dialog when it has finished
    @Override
    public void onDeleteFinished(int filesDeleted, int filesNotDeleted) {
        // Going through onBackPressed lets a pending exit interstitial show before the screen
        // closes.
        onBackPressed();
    }

    public final void showInterstitialAtExit(AdsConfiguration adsConfiguration) {
        AppLog.debug("VideoEditorResultActivity.showInterstitialAtExit");
        // Without a configuration or an ad manager there is nothing to show, so the screen closes
        // directly.
        if (adsConfiguration == null || interstitialAd == null) {
            AppLog.warn("VideoEditorResultActivity.showInterstitialAtExit, adsConfig == null || interstitialAdsManager == null ");
            scheduleDelayedFinish();
            return;
        }

        boolean adShown = false;

        if (adsConfiguration.isInterstitialAdsEnabled()) {

            if (interstitialAd != null) {
                // Both closing and failing the ad close the activity. onAdShown only logs, so the
                // screen stays open while the ad is displayed.
                interstitialAd.showAd(new InterstitialAdManager.ShowListener() {
                    @Override
                    public void onAdFailed() {
                        AppLog.debug("VideoEditorResultActivity.interstitial.onAdFailed - at exit");
                        finishFromAd(VideoEditorResultActivity.this);
                    }

                    @Override
                    public void onAdClosed() {
                        AppLog.debug("VideoEditorResultActivity.interstitial.onAdClosed - at exit");
                        finishFromAd(VideoEditorResultActivity.this);
                    }

                    @Override
                    public void onAdShown() {
                        AppLog.debug("VideoEditorResultActivity.interstitial.onAdShown - at exit");
                    }
                });
                adShown = true;
            }
        }

        // adShown only records that showAd was called. When interstitials are disabled in the
        // configuration, the screen closes right away.
        if (!adShown) {
            scheduleDelayedFinish();
        }
    }

    /**
     * Static helper that the ad callbacks use to reach the outer instance.
     */
    public static void finishFromAd(VideoEditorResultActivity activity) {
        activity.scheduleDelayedFinish();
    }

    public final void scheduleDelayedFinish() {
        // finish shortly afterwards on the main thread
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish() is skipped if the activity was destroyed or began finishing during the
                // 10 ms delay.
                if (!isActivityDestroyed(VideoEditorResultActivity.this) && !isActivityFinishing(VideoEditorResultActivity.this)) {
                    finish();
                }
            }
        }, 10);
    }

    public static boolean isActivityDestroyed(VideoEditorResultActivity activity) {
        return activity.isDestroyed();
    }

    public static boolean isActivityFinishing(VideoEditorResultActivity activity) {
        return activity.isFinishing();
    }
}
