/*
 * Sets up and tears down app-wide services through one shared instance. init runs its body only
 * while the initialized flag is clear. It sets timeouts and configuration, starts the video, image
 * and audio list managers and registers them for SD card events. It then prepares temp files, ads,
 * the rating prompt and database versions. finalizeApplication stops or destroys part of those
 * services, removes the SD card listeners and clears the flag, so a later init runs the whole
 * setup again.
 */
package app.calvalia.core;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import graphics.picture.SvgLoader;
import app.audio.list.AudioListManager;
import app.download.SimpleAudioPlayer;
import app.player.action2.ActionExecutor;
import app.ads.BannerAdsLoader;
import app.ads.RunnerActivityAdsLoader;
import app.ads.VideoListAdsLoader;
import app.config.ConfigurationManager;
import app.config.RatingFeedback;
import app.database.DbVersions;
import app.feedback.RatingStateManager;
import app.file.TempFileManager;
import app.media.common.timeout.TimeoutConfig;
import app.imagelist.ImageListManager;
import app.video.list.VideoListManager;
import app.ui.FeatureToggles;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.google.android.gms.ads.MobileAds;
import com.media.common.scan.SDCardBroadcastReceiver;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;

import java.lang.reflect.Method;

public class CalvaLiaInitializer {
    /**
     * Created by getInstance on first use; nothing in this class resets it.
     */
    public static CalvaLiaInitializer instance = null;
    /**
     * Set partway through init and cleared by finalizeApplication.
     */
    public boolean initialized = false;

    public static CalvaLiaInitializer getInstance() {
        if (instance == null) {
            instance = new CalvaLiaInitializer();
        }
        return instance;
    }

    /**
     * Removes the same three manager instances that init registered, so the SD card receiver keeps
     * no references to them.
     */
    public void finalizeApplication() {
        Log.i(AppLog.tag, "CalvaLiaInitializer.finalizeApplication");
        ActionExecutor.getInstance().stop();
        TempFileManager.getInstance().clearAll();
        VideoListAdsLoader.getInstance().destroy();
        RunnerActivityAdsLoader.getInstance().destroy();
        BannerAdsLoader.getInstance().destroy();
        SDCardBroadcastReceiver.removeListener(VideoListManager.getInstance());
        SDCardBroadcastReceiver.removeListener(ImageListManager.getInstance());
        SDCardBroadcastReceiver.removeListener(AudioListManager.getInstance());
        initialized = false;
    }

    public void init(Application application, Context context) {
        // While initialized is true the body is skipped, so a repeat call, such as
        // VideoFeatureRouter.initializeWithActivity from another activity, has no effect.
        if (!initialized) {
            Log.i(AppLog.tag, "AlvovanInitializer.init-start");

            TimeoutConfig.setTimeoutMs(-30L);
            ConfigurationManager.getInstance().initialize(context, "CalvaLia");
            // The managers receive the application context, so they hold no reference to an
            // activity passed in as context.
            VideoListManager.getInstance().initialize(context.getApplicationContext());
            ImageListManager.getInstance().initialize(context.getApplicationContext());
            AudioListManager.getInstance().initialize(context.getApplicationContext());

            // Registered only after their initialize calls, so SD card events reach managers that
            // are already set up.
            SDCardBroadcastReceiver.addListener(VideoListManager.getInstance());
            SDCardBroadcastReceiver.addListener(ImageListManager.getInstance());
            SDCardBroadcastReceiver.addListener(AudioListManager.getInstance());
            TempFileManager.getInstance().initialize();

            initAds(application, context);

            // The prompt result arrives through the listener. onSuccess initializes DbVersions
            // again and passes the attachment provider's config to RatingStateManager, while
            // onDismissed only logs.
            CalvaLiaApplication.getSdkConfig().getAttachmentProvider().showPrompt(false, new RatingFeedback.PromptListener() {
                @Override
                public void onDismissed() {
                    Log.i(AppLog.tag, "CalvaLiaInitializer.initForService-getRemoteConfiguration failed!");
                }

                @Override
                public void onSuccess() {
                    DbVersions.getInstance().init(context);
                    RatingStateManager.getInstance().setFeedbackConfig(CalvaLiaApplication.getSdkConfig().getAttachmentProvider().getConfig());
                }
            });

            // Also runs right away, so database versions are set up even when the prompt is
            // dismissed.
            DbVersions.getInstance().init(context);

            // Set before the remaining steps. If SimpleAudioPlayer or SvgLoader throws, later
            // calls will not retry them.
            initialized = true;
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            SimpleAudioPlayer.getInstance().init(context);
            SvgLoader.setPoolSize(3);

            Log.i(AppLog.tag, "CalvaLiaInitializer.init-end");
        }
    }

    public void initAds(Application application, Context context) {
        // Ads are set up only while FeatureToggles.isEnabled() returns false.
        if (!FeatureToggles.isEnabled()) {
            try {
                // Only MobileAds.initialize runs on the AsyncTask executor. The loaders and MoPub
                // start on the calling thread right after, without waiting for it.
                AsyncTask.execute(new Runnable() {
                    public void run() {
                        try {
                            MobileAds.initialize(context, context.getString(R.string.calvalia_admob_app_id));
                        } catch (Throwable ex) {
                            AppLog.error("CalvaLiaInitializer.initAds.MobileAds.initialize: " + ex.toString());
                            CrashlyticsWrapper.recordException(ex);
                        }
                    }
                });
                VideoListAdsLoader.getInstance().initLoader();
                RunnerActivityAdsLoader.getInstance().initLoader();
                BannerAdsLoader.getInstance().initLoader();
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
                MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        AppLog.debug("CalvaLiaInitializer.MoPub.onInitializationFinished Ads");
                    }
                });
            } catch (Throwable ex) {
                AppLog.error("CalvaLiaInitializer.initAds, exception: " + ex.toString());
                CrashlyticsWrapper.recordException(ex);
            }
        }
    }
}
