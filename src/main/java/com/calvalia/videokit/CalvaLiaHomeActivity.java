/*
 * Runs the home screen: it draws an animated OpenGL background, shows premium or upgrade badges,
 * hosts the recent-projects fragment and wires the buttons that open the video picker, image
 * picker, collage maker, asset store, settings and premium screens. Editing buttons first check
 * storage permission; once it is granted, here or in onStart, initApplication sets up the core,
 * analytics and cache. At creation either the GDPR consent dialog is shown, with the intro started
 * later from the consent callback, or the intro is checked directly. Picker results come back
 * through onActivityResult and are routed to the video or image editor, and billing changes
 * refresh the premium badges on the UI thread.
 */
package com.calvalia.videokit;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.billing.BillingProvider;
import app.billing.Purchase;
import com.consent.gdpr.ConsentInfo;
import com.consent.gdpr.ConsentLanguage;
import com.consent.gdpr.ConsentManager;
import com.consent.gdpr.ConsentNetwork;
import com.consent.gdpr.ConsentRegion;
import com.consent.gdpr.ConsentStatus;
import com.consent.gdpr.request.ConsentRequest;
import gpuimage.filter.MovingColorsFilter;
import app.calvalia.core.CalvaLiaInitializer;
import app.navigation.AppNavigator;
import app.ui.FeatureToggles;
import app.ui.ProjectSelectionFragment;
import app.support.SupportConfig;
import app.media.canvas.MediaAccessData;
import app.feedback.RatingDataManager;
import app.file.TempFileManager;
import app.lifecycle.LifecycleEvent;
import app.media.library.util.ScreenTracker;
import app.media.library.util.PermissionHelper;
import app.media.model2.ImageInfo;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;
import com.picker.core.ui.album.AlbumPicker;
import com.picker.core.ui.video.MediaPicker;
import app.util.AppLog;
import app.util.ChronometerLog;
import app.util.CrashlyticsWrapper;

import com.pelrivo.activity.CollageLayoutSelectionActivity;
import com.pelrivo.activity.ImageEditorActivity;
import com.welvinia.AssetStoreActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gpuimage.gpuimage.GPUImageView;
import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.michaelflisar.gdprdialog.GDPRSetup;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class CalvaLiaHomeActivity extends NoStatusBarActivity implements ConsentManager.ConsentCallback, BillingProvider.Listener
{
    /**
     * The view fields stay null until onCreate looks them up; every other method assumes onCreate
     * has run.
     */
    public View       mainLayout         = null;
    public GPUImageView backgroundView   = null;
    /**
     * Bound to the main looper, so refreshRunnable always runs on the UI thread.
     */
    public Handler      handler          = null;
    /**
     * Reposts itself after each run, forming a loop that onStart starts and onStop ends.
     */
    public Runnable     refreshRunnable  = null;
    public ImageView  upgradeIcon        = null;
    public ImageView  premiumUserIcon    = null;
    public TextView   upgradeText        = null;
    public TextView   premiumUserText    = null;

    // GDPR
    public GDPRSetup gdprSetup = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Main layout frame
        //
        setContentView(R.layout.activity_shot_motion_home);

        Intent intent = getIntent();
        // A launch intent may name an activity class in the click_action extra; it is resolved
        // inside this app's package and started only if declared exported.
        if (intent.hasExtra("click_action")) {
            try {
                // ComponentName(this, name) uses this app's package, so only classes of this app
                // can be targeted.
                ComponentName targetActivity = new ComponentName(this, intent.getStringExtra("click_action"));
                // Throws NameNotFoundException when no such activity is declared; the catch below
                // only records it, so home continues to load either way.
                ActivityInfo targetInfo = getPackageManager().getActivityInfo(targetActivity, 0);
                if (targetInfo.exported) {
                    startActivity(new Intent().setComponent(targetActivity));
                }
            }
            catch (Throwable t) {
                CrashlyticsWrapper.recordException(t);
            }
        }

        // Animated background.
        //
        backgroundView = findViewById(R.id.calvalia_home_background);
        // The filter produces the moving colours; it only changes on screen when a render is
        // requested.
        backgroundView.setFilter(new MovingColorsFilter());

        handler = new Handler(Looper.getMainLooper());
        refreshRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // Each pass requests one frame and schedules the next 200 ms later, so the
                // background redraws about five times a second while the activity is started.
                backgroundView.requestRender(); // request rerendering the opengl view.
                handler.postDelayed(this, 200);
            }
        };

        // Premium related views
        //
        upgradeIcon 	   = findViewById(R.id.home_upgrade);
        premiumUserIcon    = findViewById(R.id.premium_user_icon);
        upgradeText 	   = findViewById(R.id.upgrade);
        premiumUserText    = findViewById(R.id.premium_user);

        // Recent projects
        //
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.recent_fragments_container, new ProjectSelectionFragment());
        // A plain commit is allowed here because onCreate runs before any state is saved.
        fragmentTransaction.commit();

        // This layout is used in onRequestPermissionsResult for showing (snack) messages
        //
        mainLayout = findViewById(R.id.calvalia_home_main_layout);

        // Setup buttons
        //
        setupVideoEditButton();
        setupPhotoEditButton();
        setupCollageButton();
        setupSettingsButton();
        setupAssetStoreButton();
        setupUpgradeButton();

        // Without the feature the GDPR consent is asked first;
        // the app intro is then shown from onConsentInfoUpdated().
        //
        if (!FeatureToggles.isEnabled())
            initGdpr();
        else
            showAppIntroIfNeeded();
    }

    @Override
    public void onDestroy()
    {
        // Destroying home is treated as the end of the app session: the initializer is finalized,
        // pending temporary files are deleted, the screen event is tracked and GL rendering is
        // paused before super runs.
        AppLog.info("HomeActivity.onDestroy");

        // Finalize application.
        //
        CalvaLiaInitializer.getInstance().finalizeApplication();

        // Delete pending files
        //
        TempFileManager.getInstance().deletePendingFiles();

        // Notify about onDestroy
        //
        ScreenTracker.getInstance().trackScreen("HomeActivity", LifecycleEvent.ON_DESTROY);

        // Stop openGL background rendering
        //
        backgroundView.onPause();

        // And bye...
        //
        super.onDestroy();
    }

    @Override
    public void onPostResume()
    {
        AppLog.debug("HomeActivity.onPostResume");

        super.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
    {
        AppLog.debug("HomeActivity.onRequestPermissionsResult");

        // Android delivers empty result arrays when the permission dialog is interrupted, so
        // nothing is done in that case.
        if (requestCode == PermissionHelper.REQUEST_STORAGE) {

            if (grantResults.length < 1)
                return;

            // The helper shows its messages in mainLayout and reports whether every requested
            // permission was granted; only then is the app initialized.
            boolean allGranted = PermissionHelper.onPermissionsResult(this, mainLayout,
                    requestCode, permissions, grantResults,
                    getString(R.string.app_name));

            if (allGranted)
                initApplication();
        }
        else if (requestCode == 300) {
            // Results for request code 300 only get the helper's messages; initApplication is not
            // run for them.
            PermissionHelper.onPermissionsResult(this, mainLayout,
                    requestCode, permissions, grantResults,
                    getString(R.string.app_name));
        }
        else {
            // Any other request code goes to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart()
    {
        AppLog.info("HomeActivity.onStart");

        // Runs on every start while permission is held, so initApplication can run several times
        // in one process, not only after the first grant.
        if (PermissionHelper.hasStoragePermissions(this)) {
            AppLog.info("Storage permissions have already been granted. Init application!");
            initApplication();
        }

        super.onStart();

        // Rechecked on each start so a purchase made on another screen is reflected when the user
        // returns.
        updatePremiumViews();

        // Start background rendering
        handler.post(refreshRunnable);
    }

    @Override
    public void onStop()
    {
        AppLog.info("HomeActivity.onStop");
        super.onStop();

        // Stop background rendering
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both branches require RESULT_OK and a non-null intent; a cancelled picker falls straight
        // through to super.
        if (requestCode == MediaPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList selectedVideos = data.getParcelableArrayListExtra("ImagePickerVideos");
            com.nguyenhoanglam.imagepicker.model.Config config = data.getParcelableExtra("ImagePickerConfig");
            LinkedSource selectedSource = VideoSourceFactory.createFromList(selectedVideos);

            // Only configs where p() equals 334, the value onVideoEditClick passes to
            // openVideoPicker, open the video editor; other values are ignored.
            if (config.p() == 334) {
                // One or multiple videos selected for edit.
                AppNavigator.openVideoEditor(this, selectedSource);
            }
        }
        else if (requestCode == AlbumPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The image picker is started single-select, and get(0) below expects at least one
            // image; an empty list would throw.
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");

            String      imageUrl    = images.get(0).a();
            ImageInfo imageInfo   = new ImageInfo(imageUrl, false);
            openImageEditor(imageInfo);
        }
        // Called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPurchasesChanged(List<Purchase> purchases)
    {
        AppLog.debug("HomeActivity.onPurchasesUpdated");

        // Views may only be changed on the UI thread; runOnUiThread runs the update at once if
        // already there and posts it otherwise.
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Update styling
                refreshPremiumViewsFrom(CalvaLiaHomeActivity.this);
            }
        });
    }

    @Override
    public void onConsentNeeded(final ConsentRequest consentRequest)
    {
        // Shows the consent form with the setup built in initGdpr, so initGdpr must have stored
        // gdprSetup before this callback fires.
        AppLog.debug("CalvaLiaHomeActivity.onConsentNeedsToBeRequested: " + consentRequest.toString());

        // Request user consent
        ConsentManager.getInstance().requestConsentForm(this, gdprSetup, ConsentRegion.UNDEFINED);
    }

    // Called as soon as the consent-state is known
    @Override
    public void onConsentInfoUpdated(final ConsentInfo consentInfo, boolean nonPersonalizedConsent, boolean formShown)
    {
        AppLog.debug("CalvaLiaHomeActivity.onConsentInfoUpdate: " + consentInfo.toString());
        // The info is refreshed before its status is read below.
        consentInfo.refresh();

        // If the user declined consent in the form, offer the premium membership.
        if (consentInfo.getStatus() == ConsentStatus.NO_CONSENT && formShown) {
            // A refusal given in the shown form sends the user to the premium purchase screen and
            // closes home.
            openPremiumMembership();
            finish();
        }
        else if (consentInfo.getStatus() != ConsentStatus.NO_CONSENT && !FeatureToggles.isEnabled()) {
            // The ad SDK consent is granted only when consent was not refused and the feature
            // toggle is off; a null manager is skipped and any exception is recorded, not
            // rethrown.
            try {
                final PersonalInfoManager mgr = MoPub.getPersonalInformationManager();
                if (mgr != null) {
                    mgr.grantConsent();
                }
            }
            catch (Throwable t) {
                CrashlyticsWrapper.recordException(t);
            }
        }

        if (consentInfo.getStatus() == ConsentStatus.NO_CONSENT) {
            AppLog.error("CalvaLiaHomeActivity.onConsentInfoUpdate: NO_CONSENT");
        }
        else {
            AppLog.info("CalvaLiaHomeActivity.onConsentInfoUpdate: OK");
        }

        // The intro is checked only when no form was shown; on the call where the form was shown
        // it is not started from here.
        if (!formShown)
            showAppIntroIfNeeded();
    }

    private void onVideoEditClick(View view)
    {
        ChronometerLog.logElapsed("HomeActivity.videos.onclick-Start");

        // Without permission only the request is made; a grant then runs initApplication but does
        // not open the picker, so the user taps again.
        if (!PermissionHelper.hasStoragePermissions(this))
        {
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(R.string.app_name));
        }
        else {
            openVideoPicker(334);
        }
    }

    private void onPhotoEditClick(View view)
    {
        if (!PermissionHelper.hasStoragePermissions(this)) {
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(R.string.app_name));
        }
        else {
            openImagePicker();
        }
    }

    private void onUpgradeClick(View view)
    {
            // Premium owners see membership details, everyone else the purchase screen.
            if (CalvaLiaApplication.getAppStore().isPremiumPurchased()) {
                openPremiumMembershipInfo();
            }
            else {
                openPremiumMembership();
            }
    }

    private void onCollageClick(View view)
    {
        if (!PermissionHelper.hasStoragePermissions(this))
        {
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(R.string.app_name));
        }
        else {
            Intent intent = new Intent(this, CollageLayoutSelectionActivity.class);
            startActivity(intent);
        }
    }

    private void onSettingsClick(View view)
    {
        AppNavigator.openPreferences(this);
    }

    private void onAssetStoreClick(View view)
    {
        Intent intent = new Intent(this, AssetStoreActivity.class);
        startActivity(intent);
    }

    public final void setupVideoEditButton()
    {
        View editButton = findViewById(R.id.calvalia_home_video_edit_cardview);
        // Each setup method expects its view id in the home layout; a missing view would make
        // findViewById return null and the call throw.
        editButton.setOnClickListener(view -> onVideoEditClick(view));
    }

    public final void setupPhotoEditButton()
    {
        View editButton = findViewById(R.id.calvalia_home_photo_edit_cardview);
        editButton.setOnClickListener(view -> onPhotoEditClick(view));
    }

    public final void setupUpgradeButton()
    {
        View editButton = findViewById(R.id.calvalia_home_upgrade);
        editButton.setOnClickListener(view -> onUpgradeClick(view));
    }

    public final void setupCollageButton()
    {
        View editButton = findViewById(R.id.calvalia_home_collage_maker_cardview);
        editButton.setOnClickListener(view -> onCollageClick(view));
    }

    public final void setupSettingsButton()
    {
        View button = findViewById(R.id.calvalia_home_settings);
        button.setOnClickListener(view -> onSettingsClick(view));
    }

    public final void setupAssetStoreButton()
    {
        View button = findViewById(R.id.calvalia_home_assetstore_cardview);
        button.setOnClickListener(view -> onAssetStoreClick(view));
    }

    public final void initApplication()
    {
        // Both the application and this activity are handed to the initializer.
        CalvaLiaInitializer.getInstance().init(getApplication(), this);

        // Init analytics
        try {
            // Log the package installer.
            String installer = CalvaLiaHomeActivity.this.getPackageManager().getInstallerPackageName("com.calvalia");
            // The installer name is only logged; it can be null, for example for a sideloaded
            // install.
            Log.i(AppLog.tag, "HomeActivity.initApplication, INSTALLER :" + installer);

            // Analytics collection follows the user's pref.analytics setting.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Here a missing pref.analytics counts as on, while the settings screen's listener
            // treats a missing value as off.
            FirebaseAnalytics.getInstance(CalvaLiaApplication.getAppContext()).setAnalyticsCollectionEnabled(preferences.getBoolean("pref.analytics", true));
        }
        catch (Throwable t) {
            // Analytics failures are recorded so the cache clearing below still runs.
            CrashlyticsWrapper.recordException(t);
        }

        // Clear the cache.
        //
        TempFileManager.getInstance().clearCacheDir();
    }

    public final void updatePremiumViews()
    {
        // Exactly one pair of views is visible: the premium badge and text, or the upgrade icon
        // and text.
        if (CalvaLiaApplication.getAppStore().isPremiumPurchased()) {
            premiumUserIcon.setVisibility(View.VISIBLE);
            premiumUserText.setVisibility(View.VISIBLE);
            upgradeIcon.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
        }
        else {
            upgradeIcon.setVisibility(View.VISIBLE);
            upgradeText.setVisibility(View.VISIBLE);
            premiumUserIcon.setVisibility(View.GONE);
            premiumUserText.setVisibility(View.GONE);
        }
    }

    public final void showAppIntroIfNeeded()
    {
        // The intro runs only when the rating manager reports a changed app version.
        if (RatingDataManager.getInstance().isVersionChanged()) {

            Intent appIntro = new Intent(this, CalvaLiaAppIntroActivity.class);
            startActivity(appIntro);
        }
    }

    public final void openImageEditor(ImageInfo imageInfo)
    {
        Intent intent = new Intent(getApplicationContext(), ImageEditorActivity.class);
        Bundle bundle = new Bundle();

        // The image info is converted to access data and saved into a bundle, which the editor
        // receives under the key below.
        MediaAccessData accessData = new MediaAccessData();
        MediaAccessData.fromAccessRequest(accessData, imageInfo);
        accessData.saveInstance(bundle);

        intent.putExtra("com.media.common.data.MediaAccessData", bundle);
        // The editor is told not to overwrite the original image.
        intent.putExtra("OverwriteOriginal", false);
        startActivity(intent);
    }

    public final void openImagePicker()
    {
        // Colours are resolved from resources each time the picker opens.
        int toolbarColor   = ContextCompat.getColor(this, R.color.md_primary_background_dark);
        int titleColor     = ContextCompat.getColor(this, R.color.md_primary_text);
        int iconColor      = ContextCompat.getColor(this, R.color.md_icons_text);
        int backgroundColor= ContextCompat.getColor(this, R.color.md_primary_background);
        int accentColor    = ContextCompat.getColor(this, R.color.md_accent);

        AlbumPicker.Builder builder = AlbumPicker.create(this);
        {
            builder.setToolbarColor(toolbarColor);
            builder.setTitleColor(titleColor);
            builder.setIconColor(iconColor);
            builder.setAccentColor(accentColor);
            builder.setBackgroundColor(backgroundColor);
            builder.setCameraEnabled(false);
            builder.setShowAlbums(false);
            builder.setShowVideos(true);
            builder.setShowCount(true);
            builder.setTitle(getString(R.string.ALBUMS));
            builder.setDoneText(getString(R.string.ok));
            builder.setLimitMessage("You have reached selection limit");
            // Single selection matches onActivityResult, which reads only the first returned
            // image.
            builder.setAllowMultiple(false);
            builder.setMaxSelection(10000);
            builder.setShowLimit(true);
        }
        builder.start();
    }

    public final void openVideoPicker(int config)
    {
        int toolbarColor   = ContextCompat.getColor(this, R.color.md_design_color_6);
        int titleColor     = ContextCompat.getColor(this, R.color.md_design_color_7);
        int iconColor      = ContextCompat.getColor(this, R.color.md_design_color_8);
        int backgroundColor= ContextCompat.getColor(this, R.color.md_design_color_5);
        int accentColor    = ContextCompat.getColor(this, R.color.md_design_color_10);

        // Styled with different colours from the image picker.
        MediaPicker.Builder builder = MediaPicker.create(this);
        {
            builder.setToolbarColor(toolbarColor);
            builder.setIconColor(iconColor);
            builder.setTitleColor(titleColor);
            builder.setAccentColor(accentColor);
            builder.setBackgroundColor(backgroundColor);
            builder.setCameraEnabled(false);
            builder.setShowAlbums(true);
            builder.setShowVideos(true);
            builder.setShowCount(true);
            builder.setTitle(getString(R.string.ALBUMS));
            builder.setDoneText(getString(R.string.ok));
            builder.setLimitMessage("You have reached selection limit");
            builder.setAllowMultiple(false);
            builder.setShowLimit(true);
            // The caller's value is handed to the builder as its request code; the video edit path
            // passes 334.
            builder.setRequestCode(config);
        }
        builder.start();
    }

    public final void openPremiumMembership()
    {
        Intent premiumIntent = new Intent(this, CalvaLiaPremiumMembershipActivity.class);
        startActivity(premiumIntent);
    }

    public final void openPremiumMembershipInfo()
    {
        Intent premiumIntent = new Intent(this, CalvaLiaPremiumMembershipInfoActivity.class);
        startActivity(premiumIntent);
    }

    /**
     * Static accessors expose the background view, handler and premium refresh for a given
     * activity instance.
     */
    public static GPUImageView getBackgroundView(CalvaLiaHomeActivity activity)
    {
        return activity.backgroundView;
    }

    public static Handler getHandler(CalvaLiaHomeActivity activity)
    {
        return activity.handler;
    }

    public static void refreshPremiumViewsFrom(CalvaLiaHomeActivity activity)
    {
        // Used by the runnable in onPurchasesChanged to refresh the badges on the UI thread.
        activity.updatePremiumViews();
    }

    public final void initGdpr()
    {
        // The networks listed in the consent dialog, in display order.
        GDPRNetwork[] networks = {
                ConsentNetwork.NETWORK_A,
                ConsentNetwork.NETWORK_F,
                ConsentNetwork.NETWORK_C,
                ConsentNetwork.NETWORK_E,
                ConsentNetwork.NETWORK_D,
                ConsentNetwork.NETWORK_B,
                ConsentNetwork.NETWORK_G,
                ConsentNetwork.NETWORK_I,
                ConsentNetwork.NETWORK_H
        };

        // The setup is configured from the app's support config and fixed flags before it is
        // stored.
        SupportConfig sdkConfig = CalvaLiaApplication.getSdkConfig();
        GDPRSetup setup = new GDPRSetup(networks);
        setup.F(sdkConfig.getAttachmentProvider().getPolicy());
        setup.x(false);
        setup.E(false);
        setup.z(ConsentLanguage.DEFAULT);
        setup.y(false);
        setup.B(true);
        setup.A(R.style.Theme_MaterialComponents_Light_Dialog);
        setup.G(true);
        // Stored in the field because onConsentNeeded later passes the same setup to the consent
        // form.
        gdprSetup = setup;

        // This activity is passed in and also implements the consent callback, so results arrive
        // through onConsentNeeded and onConsentInfoUpdated.
        ConsentManager.getInstance().showDialog(this, gdprSetup);
    }
}
