/*
 * Bootstraps the app process and holds the state other code reads through the static getters. Each
 * static field is null until onCreate or initServices assigns it. onCreate sets the application
 * context, starts crash reporting, rating tracking and logging, and hands emoji setup to a
 * background task. It then creates the file communicator and the billing provider and calls
 * initServices, which builds one SupportConfig and registers it, with a shared
 * MembershipNavigator, in the editor, media, font, sticker and picker libraries. A wrapping
 * uncaught-exception handler is installed five seconds after startup.
 */
package com.calvalia;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.ads.IntervalTimer;
import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.ads2.NoAdsConfiguration;
import app.assetstore.AssetStoreRegistry;
import app.audiopicker.ui.PickerGlobals;
import app.config.RatingFeedback;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.core.AppMarker;
import app.database.DatabaseFiles;
import app.dependency.EditorDependency;
import app.editor.ImageEditorConfigHolder;
import app.editor.ui.EditorLibrary;
import app.resources6.EditorServices;
import app.emoji.core.EmojiManager;
import app.feedback.RatingDataManager;
import app.feedback.RatingEvent;
import app.feedback.RatingStateManager;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.resources4.FontServiceHolder;
import app.ids.StickerInjectorHolder;
import app.resources2.AppInitializer;
import app.injection.AppServiceProvider;
import app.resources2.InjectorHolder;
import app.log.ExternalLogger;
import media.library.MediaLibrary;
import app.nativeload.NativeLibraryLoader;
import app.res.drawable.RecentEmojiCategory;
import app.sdk.SdkInitializer;
import app.session.SessionResetter;
import app.calvalia.core.ImageEditorConfigProvider;
import app.calvalia.core.MembershipNavigator;
import app.calvalia.core.PremiumMembershipLauncher;
import app.calvalia.core.CalvaLiaBaseComponent;
import app.calvalia.core.CalvaLiaBillingProvider;
import app.calvalia.core.CalvaLiaInitializer;
import app.calvalia.core.VideoEditorConfigProvider;
import app.calvalia.core.VideoEditorRunner;
import app.calvalia.core.VideoFeatureRouter;
import app.support.ArrayConfig;
import app.support.Initializer;
import app.support.SupportConfig;
import app.ui.CrashReportingPrefs;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.video.editor.config.VideoEditorConfig;
import base.install.ContextInstaller;

import com.calvalia.videokit.VideoEditorCalvaLiaRunnerActivity;
import com.welvinia.AssetStoreActivity;
import com.media.common.ffmpeg.FFMPEGService;
import com.pribelio.service.VideoEngineService;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CalvaLiaApplication extends MultiDexApplication implements Initializer {
    /**
     * Set to the application itself at the start of onCreate, so every getter or step that reads
     * it must run after that point.
     */
    public static Context appContext;
    /**
     * Assigned in onCreate before initServices passes it to MediaLibrary; getFileManager also
     * creates one on demand if it is still null.
     */
    public static RemoteServiceCommunicator fileManager;
    /**
     * Created in onCreate just before initServices; buildEditorArguments and withReporter both
     * read it, so it must be set before either runs.
     */
    public static CalvaLiaBillingProvider appStore;
    /**
     * Holds the SupportConfig built by initServices; the same object is passed to every library
     * registered there.
     */
    public static SupportConfig sdkConfig;
    /**
     * Created at the start of initServices and handed to InjectorHolder.initInjector.
     */
    public static VideoFeatureRouter componentFactory;
    /**
     * Created alongside componentFactory and passed to the same injector call.
     */
    public static VideoEditorRunner componentRegistry;

    public static Context getAppContext() {
        return appContext;
    }

    public static SupportConfig getSdkConfig() {
        return sdkConfig;
    }

    public static CalvaLiaBillingProvider getAppStore() {
        return appStore;
    }

    /**
     * Creates the communicator on first use if the field is still null; onCreate later assigns its
     * own instance unconditionally, replacing any instance created here.
     */
    public static RemoteServiceCommunicator getFileManager() {

        if (fileManager == null) {
            fileManager = new RemoteServiceCommunicator(getAppContext());
        }

        return fileManager;
    }

    public static VideoFeatureRouter getComponentFactory() {
        return componentFactory;
    }

    public static VideoEditorRunner getComponentRegistry() {
        return componentRegistry;
    }

    /**
     * Delegates to the CalvaLiaInitializer singleton, passing both this application and the given
     * context, which need not be the same object as appContext.
     */
    @Override
    public void initialize(Context appContext) {
        CalvaLiaInitializer.getInstance().init(this, appContext);
    }

    /**
     * Calls super first so the base context is attached before ContextInstaller.install receives
     * this application; this runs before onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }

    /**
     * Returns a new provider on each call; initServices calls it once and shares that one instance
     * with both the support config and the editor arguments.
     */
    public final RatingFeedback createAdRequestFactory() {
        return new FirebaseRemoteConfigProvider();
    }

    /**
     * Picks the editor callbacks by purchase state: with premium, a NoAdsConfiguration; otherwise
     * an ads configuration with interstitial and native runner ads on, the banner and runner
     * go-pro button off and the watermark on. Both paths use the same editor menu, and the chosen
     * config is written into a new Bundle through saveState.
     */
    public final Bundle buildEditorArguments(RatingFeedback adRequestFactory) {
        VideoEditorConfig videoEditorConfig;
        boolean premiumPurchased = getAppStore().isPremiumPurchased();

        if (premiumPurchased) {
            VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
            configBuilder.withCallbacks(new NoAdsConfiguration());
            configBuilder.withEditorMenu(R.menu.video_editor_menu);
            videoEditorConfig = configBuilder.build();
        } else {
            DefaultAdsConfiguration.Builder adsBuilder = new DefaultAdsConfiguration.Builder();
            adsBuilder.withInterstitialAdsEnabled(true);
            adsBuilder.withGoProBtnEnabledOnRunner(false);
            adsBuilder.withInterstitialAdUnitId(getAppContext().getString(R.string.admob_unit_id_interstitial_video_editor));
            adsBuilder.withNativeRunnerAdEnabled(true);
            adsBuilder.withNativeRunnerAdUnitId(getAppContext().getString(R.string.admob_unit_id_native_video_editor_runner));
            adsBuilder.withWatermarkEnabled(true);
            // The only setting here taken from the remote provider; every other setting in this
            // branch is fixed.
            adsBuilder.withWhenToShowInterstitial(adRequestFactory.getInterstitialMode());
            adsBuilder.withBannerAdEnabled(false);
            AdsConfiguration adsConfiguration = adsBuilder.build();

            VideoEditorConfig.Builder configBuilder = new VideoEditorConfig.Builder();
            configBuilder.withCallbacks(adsConfiguration);
            configBuilder.withEditorMenu(R.menu.video_editor_menu);
            videoEditorConfig = configBuilder.build();
        }

        Bundle bundle = new Bundle();
        videoEditorConfig.saveState(bundle);

        return bundle;
    }

    /**
     * Packs the eight name arrays below into one ArrayConfig, each array into its own builder
     * slot; initServices passes the result to withExtras.
     */
    public final ArrayConfig buildFilterConfig() {
        ArrayConfig.Builder builder = new ArrayConfig.Builder();
        builder.withLabels(effectNames);
        builder.withBccAddresses(allFilterNames);
        builder.withTags(basicEffectNames);
        builder.withSubjectParts(vintageFilterNames);
        builder.withBodyParts(allEffectNames);
        builder.withToAddresses(filterNames);
        builder.withAttachmentPaths(tvEffectNames);
        builder.withCcAddresses(vintageFilterLabels);
        return builder.build();
    }

    /**
     * Fixed file and folder names for the font, song and sticker stores, with the stickers folder
     * name passed through the builder's reset method; initServices passes the result to
     * withCollector.
     */
    public final DatabaseFiles buildStorageConfig() {
        DatabaseFiles.Builder builder = new DatabaseFiles.Builder();
        builder.fontsDbFile("db_fonts.json");
        builder.songsDbFile("_db_songs.json");
        builder.stickersDbFile("db_stickers.json");
        builder.fontsFolder("Fonts");
        builder.onlineSongsFolder("OnlineSongs");
        builder.reset("Stickers");
        return builder.build();
    }

    /**
     * Builds the single SupportConfig and registers it with each library; onCreate calls it once,
     * after fileManager and appStore are set.
     */
    public final void initServices() {
        // Created first because initInjector receives both objects.
        componentFactory = new VideoFeatureRouter();
        componentRegistry = new VideoEditorRunner();

        // The one provider serves both withAttachmentProvider and buildEditorArguments, so the
        // attachment provider and the interstitial mode come from the same object.
        RatingFeedback adRequestFactory = createAdRequestFactory();

        // withReporter reads appStore, so appStore must be assigned before initServices runs.
        SupportConfig.Builder builder = new SupportConfig.Builder(this);
        builder.withPackageName("com.calvalia");
        builder.withReporter(appStore);
        builder.withIgnoreCheck(false);
        builder.withAppName("CalvaLia");
        builder.withSupportEmail("contact@mail.example");
        builder.withCollector(buildStorageConfig());
        builder.withExtras(buildFilterConfig());
        builder.withAttachmentProvider(adRequestFactory);
        builder.withExtraBundle(buildEditorArguments(adRequestFactory));
        // The local name shadows the static field, which is why the next line assigns through the
        // class name.
        SupportConfig sdkConfig = builder.build();

        // Stored before the registrations below, several of which read it back through
        // getSdkConfig or the static field; skipping this would hand them the previous value, null
        // on first run.
        CalvaLiaApplication.sdkConfig = sdkConfig;
        // A single navigator instance is shared by the injector, the asset store, and the font and
        // sticker holders.
        MembershipNavigator membershipNavigator = new MembershipNavigator();

        InjectorHolder.initInjector(
                sdkConfig, membershipNavigator,
                new AppMarker(),
                componentFactory,
                componentRegistry,
                new PremiumMembershipLauncher(),
                new CalvaLiaBaseComponent()
        );

        AssetStoreRegistry.register(getSdkConfig(), membershipNavigator, AssetStoreActivity.class);
        // Uses the fileManager that onCreate assigns before calling this method.
        MediaLibrary.init(fileManager, CalvaLiaApplication.appContext, CalvaLiaApplication.sdkConfig);
        EditorLibrary.init(CalvaLiaApplication.sdkConfig);
        app.resources9.EditorLibrary.init(CalvaLiaApplication.sdkConfig);
        app.resources9.EditorLibrary.init(CalvaLiaApplication.sdkConfig);
        EditorServices.setServices(new AppServiceProvider(), new VideoEditorConfigProvider());
        ImageEditorConfigHolder.setConfig(new ImageEditorConfigProvider());
        // Each holder below gets its own new EditorDependency rather than a shared one.
        FontServiceHolder.init(getSdkConfig(), membershipNavigator, new EditorDependency());
        StickerInjectorHolder.init(getSdkConfig(), membershipNavigator, new EditorDependency());
        PickerGlobals.initialize(CalvaLiaApplication.appContext, getSdkConfig(), null, this, new EditorDependency());
    }

    //region UI

    public static final String[] allFilterNames = {"Vignette", "Vintage", "Gray", "Sepia", "Raging Mist",
                                             "Sky", "Purple Haze", "Pinky", "Coffee", "Rainy",
                                             "Diamond", "Blue Nature", "Gold", "Shiny", "Cold",
                                             "Blueish", "Greenery", "Foggy", "Warm", "Fall",
                                             "Underwater", "Soft"};

    /**
     * Same five names as vintageFilterLabels, each also in allFilterNames; passed to
     * withSubjectParts.
     */
    public static final String[] vintageFilterNames = {"Vintage", "Warm", "Fall", "Underwater", "Soft"};

    /**
     * Fourteen names passed to withLabels; both entries of basicEffectNames are among them.
     */
    public static final String[] effectNames = {"Cone", "Sketch", "NV", "Oil", "Blur", "Emboss",
                                          "Negate", "Thermo", "Pixelation", "Toon", "Cross Hatch",
                                          "Halftone", "Distort", "Swirl"};

    public static final String[] basicEffectNames = {"NV", "Oil"};

    /**
     * Holds the same 22 names as allFilterNames, with Vintage after Sepia rather than second, so
     * the two arrays list them in different orders.
     */
    public static final String[] filterNames = {"Vignette", "Gray", "Sepia", "Vintage", "Raging Mist",
                                          "Sky", "Purple Haze", "Pinky", "Coffee", "Rainy",
                                          "Diamond", "Blue Nature", "Gold", "Shiny", "Cold",
                                          "Blueish", "Greenery", "Foggy", "Warm", "Fall",
                                          "Underwater", "Soft"};

    /**
     * Same contents as vintageFilterNames but a separate array, passed to withCcAddresses.
     */
    public static final String[] vintageFilterLabels = {"Vintage", "Warm", "Fall", "Underwater", "Soft"};

    /**
     * Twenty-two effect names, including every entry of tvEffectNames; passed to withBodyParts.
     */
    public static final String[] allEffectNames = {"Cone", "Ascii", "H-Lines", "CRT1", "NV",
                                             "TV1", "TV2", "Grid4", "Mirror", "Shake",
                                             "Colors", "Sketch", "Blur", "Emboss", "Negate",
                                             "Thermo", "Pixelation", "Toon", "Cross Hatch", "Halftone",
                                             "Distort", "Swirl"};

    /**
     * Three names, each also in allEffectNames; passed to withAttachmentPaths.
     */
    public static final String[] tvEffectNames = {"CRT1", "NV", "TV1"};

    //endregion

    //region Lifecycle

    @Override
    public void onCreate() {
        Log.i(AppLog.tag, "CalvaLiaApplication.onCreate-START");
        AppLog.setTag("CalvaLia");
        // Assigned before any later step, because fileManager creation, the billing provider and
        // initServices all read the application context.
        appContext = this;
        VideoEngineService.appName = "CalvaLia";
        SdkInitializer.init(appContext);

        // Crash reporting is turned on or off according to the stored preference read here.
        CrashlyticsWrapper.init(this, CrashReportingPrefs.isCrashReportingEnabled(this));
        AppLog.setUseCrashlytics(true);
        RatingStateManager.getInstance().onApplicationLaunch(getApplicationContext());

        setupLogging();
        AppInitializer.registerClassNames();

        // Runs initDeferred on a background thread concurrently with the rest of onCreate; any
        // Throwable is caught and logged, so it never reaches the uncaught-exception handler.
        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {

                try {
                    Log.i(AppLog.tag, "CalvaLiaApplication.onCreate-AsyncTask.execute-start");
                    initBackground(CalvaLiaApplication.this);
                    Log.i(AppLog.tag, "CalvaLiaApplication.onCreate-AsyncTask.execute-end");
                } catch (Throwable t) {
                    AppLog.error("CalvaLiaApplication.onCreate.AsyncTask.execute");
                }
            }
        });

        // Created here unconditionally, replacing any instance getFileManager may have made; it
        // must precede initServices, which passes it to MediaLibrary.
        fileManager = new RemoteServiceCommunicator(getAppContext());

        FFMPEGService.appName = "CalvaLia";
        FFMPEGService.runnerActivityClass = VideoEditorCalvaLiaRunnerActivity.class;
        // Must precede initServices, because both buildEditorArguments and withReporter read
        // appStore.
        appStore = new CalvaLiaBillingProvider(appContext, 0);
        initServices();

        // Native loading, crash handler scheduling and the timer reset share one catch, so a
        // failure in loading skips the other two; the error is logged and startup continues.
        try {
            NativeLibraryLoader.loadLibraries(getApplicationContext(), true);
            installCrashHandler();
            IntervalTimer.getInstance().reset();
        } catch (Throwable t) {
            AppLog.error("CalvaLiaApplication.onCreate: " + t.toString());
            t.printStackTrace();
        }

        try {
            // Forces AsyncTask to load and initialise on this thread; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch(Throwable ignore) {
            // ignored
        }

        // super.onCreate runs only after all of the setup above.
        super.onCreate();
        Log.i(AppLog.tag, "CalvaLiaApplication.onCreate-END");
    }

    /**
     * Static entry point called from the background task in onCreate.
     */
    public static void initBackground(CalvaLiaApplication application) {
        application.initDeferred();
    }

    /**
     * Runs off the main thread through onCreate's background task, possibly after onCreate has
     * returned.
     */
    public final void initDeferred() {
        EmojiManager.addCategory(new RecentEmojiCategory());
    }

    @Override
    public void onLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        // 1048576 is the number of bytes in a MiB, and integer division truncates, so 157,286,400
        // used bytes logs as 150.
        long usedMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        long maxHeapSizeMB = runtime.maxMemory() / 1048576L;
        AppLog.error("!!!!!!!LOW MEMORY !!!!!!! USED: " + usedMB + " MAX HEAP: "+ maxHeapSizeMB);
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {

        // appStore is null if onCreate never reached its creation; the catch-all absorbs that and
        // any failure in release, so super.onTerminate always runs.
        try {
            appStore.release();
        } catch (Throwable t) {
            // ignored
        }

        super.onTerminate();
    }

    //endregion

    //region Crash handler

    public final void installCrashHandler() {
        // Schedules one task five seconds later on a new single-thread executor; the handler
        // installed at that moment is captured and wrapped.
        new ScheduledThreadPoolExecutor(1).schedule(new Runnable() {

            @Override
            public void run() {
                // Captured when the task runs, so any default handler set during the first five
                // seconds is the one delegated to.
                final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

                Thread.setDefaultUncaughtExceptionHandler(
                        new Thread.UncaughtExceptionHandler() {

                            @Override
                            public void uncaughtException(Thread thread, Throwable exception) {
                                Log.i(AppLog.tag, "CalvaLiaApplication.uncaughtException:" + exception.toString());

                                // Every uncaught exception, AdWorker ones included, first raises
                                // the crash count, sends a crash event to the rating state and
                                // resets the session.
                                RatingDataManager.getInstance().incrementCrashCount(getAppContext());
                                RatingStateManager.getInstance().processEvent(RatingEvent.EVENT_CRASH_OCCURED, getAppContext());

                                SessionResetter.getInstance().reset();

                                // Exceptions on threads whose names start with AdWorker are only
                                // logged as a warning and are not passed to the previous handler.
                                if (thread.getName().startsWith("AdWorker")) {
                                    AppLog.warn("ADMOB - AdWorker thread thrown an exception." + exception.toString());
                                } else {

                                    if (defaultHandler != null) {
                                        defaultHandler.uncaughtException(thread, exception);
                                    } else {
                                        // With no previous handler, the exception is rethrown
                                        // wrapped in a RuntimeException.
                                        throw new RuntimeException("No default uncaught exception handler.", exception);
                                    }
                                }
                            }
                        }
                );
            }
        }, 5, TimeUnit.SECONDS);
    }

    //endregion

    //region Logging

    public final void setupLogging() {
        // Routes ExternalLogger output to Android Log under an app-prefixed tag.
        ExternalLogger externalLogger = ExternalLogger.getInstance();
        externalLogger.setContext(this);
        externalLogger.setListener(new ExternalLogger.LogListener() {

            @Override
            public void onDebug(String tag, String message) {
                // The tag is wrapped in the app prefix; for example, tag "db" becomes
                // "CalvaLiaApplication [db]".
                Log.d(String.format("CalvaLiaApplication [%s]", tag), message);
            }

            @Override
            public void onError(String tag, String message, Throwable error) {
                // Uses the same tag format as onDebug; the throwable goes to Log.e, which appends
                // its stack trace.
                Log.e(String.format("CalvaLiaApplication [%s]", tag), message, error);
            }
        });
    }

    //endregion
}
