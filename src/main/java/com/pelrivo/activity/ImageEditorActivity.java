/*
 * Hosts one image-editing session: it builds an ImageEditorView from saved state, from the
 * MediaAccessData in the launching intent's extras, or from the intent's data URI. As the user
 * picks categories, it swaps tool fragments into two containers, the image area and the tool
 * panel. Editor callbacks for history counts, apply and cancel, sticker requests and premium
 * content arrive through the listener interfaces and drive the toolbar, the compare button and a
 * premium bar. A save goes from onSaveClicked, which may first show an interstitial, to saveImage,
 * which renders a JPEG; once a Uri comes back, onScanCompleted opens the result screen. onCreate
 * must run the injector before anything reads userSession, fragmentFactory, editorRouter or
 * adHelper.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.resources2.AnimIds;
import app.resources2.BoolRes;
import app.resources2.DrawableIds;
import app.resources2.InjectorHolder;
import app.resources2.LayoutIds;
import app.resources2.MenuRes;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ads.interstitial.InterstitialAdManager;
import app.editor.management.FilterManagementFragment;
import app.filter.FilterDependency;
import app.dependency.ImageEditorDependency;
import app.dependency.VideoEditorDependency;
import app.editor.ui.EditorActionListener;
import app.editor.ui.IndexSelectionListener;
import app.editor.ui.IntValueListener;
import app.editor.ui.PictureAddFragment;
import app.editor.ui.StickerSettingsFragment;
import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import app.editor.ImageEditorView;
import gpuimage.filter.GpuImageFilterGroup;
import app.fragments.EditableFragment;
import media.library.MediaLibrary;
import app.ads.AdsController;
import app.ads.RewardListener;
import app.media.library.util.ScreenTracker;
import app.support.SupportConfig;
import app.media.canvas.AccessMethod;
import app.media.canvas.MediaAccessData;
import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.file.OutputFileNameGenerator;
import app.file.TempFileManager;
import app.lifecycle.LifecycleEvent;
import app.feedback.RatingStateManager;
import app.media.scan.ScanCompletionListener;
import app.config.ConfigurationManager;
import app.imagelist.ImageListManager;
import app.media.model2.ImageInfo;
import app.bitmap.ImageUtility;
import app.resources9.EditorListener;
import app.resources9.MediaEditor;
import app.resources9.MediaEditorProvider;
import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.MediaUtils;
import app.ui2.FullscreenHelper;

import com.gpuimage.gpuimage.GPUImageView;
import com.pririnex.OnlineStickerActivity;
import com.util.activity.NoStatusBarActivity;

public class ImageEditorActivity
        extends NoStatusBarActivity
        implements ScanCompletionListener, View.OnClickListener, CategorySelectionListener, EffectListener,
        EditorListener, ImageEditorHost, MediaEditorProvider, EditorActionListener, RewardListener, IntValueListener, IndexSelectionListener, PictureAddFragment.CroppedBitmapListener {

    /**
     * Keys used in the saved instance state. The state of the current ImageEditorView object
     * is also a part of this data.
     */
    private static final String KEY_IMAGE_EDITOR_DATA = "ImageEditor";
    /**
     * Both this flag and the image-changed flag (stored under the literal key "bImageChanged") go
     * into the bundle in onSaveInstanceState. They are read back in initEditorSession when the
     * saved session data is present.
     */
    private static final String KEY_WATERMARK_ENABLED = "m_bWatermarkEnabled";

    /**
     * Created in loadImageFromIntent or initEditorSession, and left null when no image can be
     * resolved; onCreate then stops early while the activity finishes. saveImage casts it to
     * ImageEditorView, the only type this class ever assigns to it.
     */
    public ImageEditor editorSession;

    /**
     * Set by saveImage before rendering starts, so it holds the planned output path before the
     * file exists; the Uri callback passes it to onScanCompleted.
     */
    public String savedImagePath = null;

    /**
     * Filled only on the fresh-start branch of initEditorSession from the intent extras; it stays
     * null after a restore or a data-URI launch.
     */
    public MediaAccessData mediaAccessData = null;

    public boolean watermarkEnabled = false;

    /**
     * The watermark sticker that the last save added. The next save takes it out again.
     */
    public Sticker watermarkSticker = null;

    /**
     * The tool-panel fragment last recorded by a show method; onBackPressed checks its type to
     * choose between cancelling the tool and the double-press exit. showFiltersManagementFragment,
     * showPictureAddFragment, showCanvasFragment and showCutoutFragment leave it unchanged.
     */
    public Fragment currentFragment = null;

    /**
     * Looked up once in onCreate; updateToolbarVisibility shows or hides the whole bar through it,
     * so it must be set before that method first runs.
     */
    public View toolbarView = null;

    /**
     * Becomes true in onApplyActions and survives recreation; the save button is shown only while
     * it is true.
     */
    public boolean imageChanged = false;

    /**
     * Created in onCreate only when the ad configuration enables interstitials, which is why
     * onSaveClicked checks it for null.
     */
    public InterstitialAdManager interstitialAd = null;
    /**
     * True for 2000 ms after a first back press on the main panel; a second press inside that
     * window leaves the activity.
     */
    public boolean exitPending = false;
    /**
     * Set when an interstitial fails or cannot be shown. onScanCompleted forwards it to the result
     * screen together with the ad configuration.
     */
    public boolean showInterstitialOnExit = false;

    /**
     * Injected in onCreate. When canSend() is true, no ad configuration is built, the editing flag
     * is on, saves skip every ad check and no ad extras reach the result screen.
     */
    public SupportConfig userSession;

    /**
     * Injected; every tool page, panel and the premium bar fragment come from this factory.
     */
    public FilterDependency fragmentFactory;

    /**
     * Injected alongside adHelper: editorRouter opens the membership page when the premium bar is
     * tapped, while adHelper does so on onEditingChanged.
     */
    public VideoEditorDependency editorRouter;
    public ImageEditorDependency adHelper;

    /*********************************Activity Lifecycle Methods*************************************************************/

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppLog.info("ImageEditorActivity.onCreate");
        super.onCreate(savedInstanceState);

        Resources resources = getResources();

        // Fills userSession, fragmentFactory, editorRouter and adHelper, so it has to come before
        // any of them is read below.
        InjectorHolder.getInjector().injectImageEditor(this);

        if (resources.getBoolean(BoolRes.is_large_screen)) {
            // large screens follow the device orientation sensor
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            // other screens stay in portrait orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ScreenTracker.getInstance().trackScreen("ImageEditorActivity", LifecycleEvent.ON_CREATE);
        // The layout is set before any findViewById call and before fragments are committed into
        // its containers.
        setContentView(LayoutIds.image_editor_activity);

        // Either branch leaves editorSession null and calls finish() when the image cannot be
        // resolved.
        if (getIntent().getData() == null) {
            // image editing is launched from within the app
            initEditorSession(savedInstanceState);
        } else {
            // image URI is passed to the editor in the launching intent
            loadImageFromIntent(savedInstanceState);
        }

        if (editorSession == null) {
            // loading failed and the activity is already finishing
            return;
        }

        // The session starts, registers this activity as its listener and receives its editing
        // flag from canSend() before any ad configuration is attached.
        editorSession.startNewSession();
        editorSession.addListener(this);
        editorSession.setEditing(userSession.canSend());

        // Only when canSend() is false is a configuration built here: interstitials on, native
        // runner ads off, and a watermark unless the project was created by the app. Otherwise the
        // session keeps whatever configuration it already holds, and the next steps read that.
        if (!userSession.canSend()) {
            DefaultAdsConfiguration.Builder builder = new DefaultAdsConfiguration.Builder();

            builder.withInterstitialAdsEnabled(true);
            builder.withNativeRunnerAdEnabled(false);
            builder.withWatermarkEnabled(!editorSession.getProject().isCreatedByApp());
            builder.withWhenToShowInterstitial(userSession.getAttachmentProvider().getInterstitialMode());
            builder.withInterstitialAdUnitId(getString(ResourceIds.admob_unit_id_interstitial_image_editor));

            editorSession.setAdConfiguration(builder.build());
        }

        // Read again here because a data-URI launch skips initEditorSession, the only other place
        // that restores this flag.
        if (savedInstanceState != null) {
            imageChanged = savedInstanceState.getBoolean("bImageChanged", false);
        }

        AdsConfiguration adsConfiguration = editorSession.getAdConfiguration();

        /******************************************************************************
         Preloads Interstitial ad before to be displayed
         ******************************************************************************/
        if (adsConfiguration.isInterstitialAdsEnabled()) {
            interstitialAd = new InterstitialAdManager();
            interstitialAd.init(getApplicationContext(), adsConfiguration.getInterstitialAdUnitId(), null);
        }

        // Undo and redo start disabled; onCountChanged and onBrushEditorUpdate enable them once
        // their counts exceed zero.
        toolbarView = findViewById(ViewIds.imgEditorToolbar);
        findViewById(ViewIds.toolbar_btn_cancel).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_undo).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_redo).setOnClickListener(this);
        findViewById(ViewIds.toolbar_btn_save).setOnClickListener(this);

        setToolbarButtonEnabled(false, ViewIds.toolbar_btn_undo);
        setToolbarButtonEnabled(false, ViewIds.toolbar_btn_redo);

        // The image area gets its standard page and the tool panel the main page. The toolbar then
        // shows cancel, shows save only if a restored imageChanged is true, and keeps undo and
        // redo invisible.
        showGpuImageFragment();
        showMainFragment();

        updateToolbarVisibility(true, false, true);

        // Each time the detected keyboard state flips, whichever way, the system UI is hidden
        // again.
        addVisibilityListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean bVisible) {
                FullscreenHelper.hideSystemUi(ImageEditorActivity.this);
            }
        });

        MediaLibrary.getHost().updateLastActivity();
    }

    @Override
    public void onStart() {
        AppLog.info("ImageEditorActivity.onStart");
        super.onStart();

        // Registers this activity for reward callbacks, which is how onRewardEarned gets to turn
        // the watermark off.
        AdsController.getInstance().prepareAds(this, 1);
        AdsController.getInstance().setRewardListener(this);
    }

    @Override
    public void onStop() {
        AppLog.info("ImageEditorActivity.onStop");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flags and the session state go in before super. initEditorSession later looks for
        // KEY_IMAGE_EDITOR_DATA to decide between restoring and loading from the extras.
        outState.putBoolean(KEY_WATERMARK_ENABLED, watermarkEnabled);
        outState.putBoolean("bImageChanged", imageChanged);

        Bundle sessionData = new Bundle();
        editorSession.saveState(sessionData);
        outState.putBundle(KEY_IMAGE_EDITOR_DATA, sessionData);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        AppLog.debug("ImageEditorActivity.onRestoreInstanceState");
        // getBoolean without a default returns false when the key is missing.
        watermarkEnabled = savedInstanceState.getBoolean(KEY_WATERMARK_ENABLED);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("ImageEditorActivity.onResume");
    }

    @Override
    public void onPause() {
        AppLog.info("ImageEditorActivity.onPause");
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        AppLog.debug("ImageEditorActivity.onPostResume");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppLog.debug("ImageEditorActivity.onRestart");
    }

    @Override
    public void onDestroy() {
        AppLog.info("ImageEditorActivity.onDestroy");

        // The session is null when loading failed in onCreate, so it is destroyed only if present.
        // Pending temporary files are deleted either way.
        if (editorSession != null) {
            editorSession.destroy();
        }
        TempFileManager.getInstance().deletePendingFiles();

        ScreenTracker.getInstance().trackScreen("ImageEditorActivity", LifecycleEvent.ON_DESTROY);
        // Tears down the shared ads controller that onStart prepared.
        AdsController.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(MenuRes.image_editor_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the save item and the home button still fall through to super after being handled.
        if (item.getItemId() == ViewIds.option_save_image) {
            saveImage();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Regaining focus, for example after a dialog or an ad closes, hides the system bars
            // again.
            FullscreenHelper.hideSystemUi(this);
        }
    }

    @Override
    public void onBackPressed() {

        // A tool panel that is not an EditableFragment counts as an open tool, and back cancels it
        // through onCancelActions. Otherwise leaving takes two presses within 2000 ms: the first
        // only shows a toast and arms exitPending, and a delayed task disarms it.
        if (currentFragment != null && !(currentFragment instanceof EditableFragment)) {
            onCancelActions();
        } else {

            if (exitPending) {
                // Returning here skips hidePremiumBar, which every other path through this method
                // runs.
                super.onBackPressed();
                return;
            } else {
                exitPending = true;
                Toast.makeText(this, ResourceIds.EXIT_MSG, Toast.LENGTH_SHORT).show();

                // The Handler binds to the looper of the calling UI thread, so the reset also runs
                // there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }

        }

        hidePremiumBar();
    }

    @Override
    public void onStickerSettingsRequested(Sticker sticker) {
        // Settings never open while the current screen is 10, 8, 21 or 12. On any other screen,
        // the settings fragment replaces the tool panel at once and becomes currentFragment; the
        // sticker argument is not passed to it.
        int screen = editorSession.getCurrentScreen();
        if (screen == 10 || screen == 8 || screen == 21 || screen == 12) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        StickerSettingsFragment stickerSettingsFragment = new StickerSettingsFragment();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, stickerSettingsFragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = stickerSettingsFragment;
    }

    @Override
    public void onStickerEditingRequested(Sticker sticker) {
        int screen = editorSession.getCurrentScreen();
        // Only text stickers react. They open the text editor for the existing sticker, with
        // createSticker false, unless the current screen is already 7.
        if (sticker instanceof TextSticker) {
            if (screen != 7) {
                showTextEditFragment(false);
            }
        }

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
    }

    @Override
    public void onStickersChanged() {
    }

    @Override
    public void onEffectSelected(VideoEffect openGLVideoEffect) {
        // Marks the latest history entry as enabled once an effect is picked.
        editorSession.getHistory().enableLast();
    }

    @Override
    public void onDismiss() {
        // When a tool is dismissed, the viewer's touch handling is rebound to the current output
        // filter group from history.
        GpuImageFilterGroup filterGroup = editorSession.getHistory().getOutputFilters();
        editorSession.getImageViewer().setTouchListener(filterGroup);
    }

    @Override
    public void onClick(View v) {
        // Cancel finishes with no save or confirmation, even when imageChanged is true.
        if (v.getId() == ViewIds.toolbar_btn_cancel) {
            finish();
        } else if (v.getId() == ViewIds.toolbar_btn_undo) {
            undo();
        } else if (v.getId() == ViewIds.toolbar_btn_redo) {
            redo();
        } else if (v.getId() == ViewIds.toolbar_btn_save) {
            onSaveClicked();
        }
    }

    @Override
    public void onCategoryItemSelected(int i, CategoryItem categoryItem) {
        // Each category opens its tool. AI cut and crop replace both the image area and the tool
        // panel, and AI cut also hands the current bitmap to the segmentation view straight away.
        if (categoryItem.getId() == ViewIds.option_image_effects) {
            showEffectsFragment();
        } else if (categoryItem.getId() == ViewIds.option_image_filters) {
            showFiltersFragment();
        } else if (categoryItem.getId() == ViewIds.option_image_ai_cut) {
            showCutoutFragment();
            showAiCutFragment();
            editorSession.getSegmentationView().onSegmentationResult(editorSession.getCurrentBitmap());
        } else if (categoryItem.getId() == ViewIds.option_image_adjust) {
            showAdjustFragment();
        } else if (categoryItem.getId() == ViewIds.option_rotate_image) {
            showRotateFragment();
        } else if (categoryItem.getId() == ViewIds.option_crop_image) {
            showCanvasFragment();
            showCropFragment();
        } else if (categoryItem.getId() == ViewIds.option_add_text) {
            showTextEditFragment(true);
        } else if (categoryItem.getId() == ViewIds.option_image_stickers) {
            showStickersFragment();
        } else if (categoryItem.getId() == ViewIds.option_image_brush) {
            showBrushFragment();

        } else if (categoryItem.getId() == ViewIds.option_image_picture_add) {
            showPictureAddFragment();
        }

        // History's saveFilters runs after every selection, including an id that matched no
        // branch.
        editorSession.getHistory().saveFilters();
    }

    @Override
    public void onCountChanged(final int nUndoCount, final int nRedoCount) {
        // The viewer's touch listener is rebound to the output filter group before the buttons
        // update. Example: counts (2, 0) leave undo enabled at full alpha and redo disabled at
        // 0.35 alpha.
        GpuImageFilterGroup filterGroup = editorSession.getHistory().getOutputFilters();
        editorSession.getImageViewer().setTouchListener(filterGroup);
        setToolbarButtonEnabled(nUndoCount > 0, ViewIds.toolbar_btn_undo);
        setToolbarButtonEnabled(nRedoCount > 0, ViewIds.toolbar_btn_redo);
        updateCompareButton();
    }

    @Override
    public void onBrushEditorUpdate(int undoCount, int redoCount) {
        // Brush counts reach the toolbar only while screen 9 is current, the same screen on which
        // undo and redo go to the brush editor. Elsewhere, the history counts from onCountChanged
        // stay in control.
        if (editorSession.getCurrentScreen() == 9) {
            setToolbarButtonEnabled(undoCount > 0, ViewIds.toolbar_btn_undo);
            setToolbarButtonEnabled(redoCount > 0, ViewIds.toolbar_btn_redo);
        }
    }

    @Override
    public void onCancel() {
        AppLog.debug("ImageEditorActivity.onContentUnselected");
        hidePremiumBar();
    }

    @Override
    public void onEditingChanged(boolean bValue) {
        // The membership page opens on every call, whatever bValue is.
        adHelper.openMembership(this);
    }

    @Override
    public void onConfirm() {
        AppLog.debug("ImageEditorActivity.onFreeContentSelected");
        hidePremiumBar();
    }

    @Override
    public void onReset() {
        AppLog.debug("ImageEditorActivity.onPremiumContentSelected");
        showPremiumBar();
    }

    @Override
    public void onCancel2() {
        // Drops the last history entry; the premium bar is left up only while isEditing() is true.
        editorSession.getHistory().removeLast();

        if (!editorSession.isEditing()) {
            hidePremiumBar();
        }
    }

    @Override
    public void onApplyActions() {

        // The current screen decides what is committed. On screen 6 the cropper's bitmap becomes
        // the current bitmap, on screen 27 the segmentation result does, and both then put the
        // standard page back into the image area.
        int screen = editorSession.getCurrentScreen();
        int defaultScreen = editorSession.getDefaultScreen();

        AppLog.debug("ImageEditorActivity.onEditorActionsApplied, screen: " + screen);

        if (screen == 6) {
            Bitmap bitmap = editorSession.getImageCropper().getCroppedBitmap();
            // A null cropped bitmap leaves the current bitmap and transform as they were, but the
            // image area is still restored.
            if (bitmap != null) {
                // The crop was taken from the turned image, so the cropped bitmap holds the turn.
                editorSession.getTransform().reset();
                editorSession.setCurrentBitmap(bitmap);
            }
            showGpuImageFragment();
        } else if (screen == 27) {
            Bitmap bitmap = editorSession.getSegmentationView().getResultBitmap();
            // A null segmentation result is only logged and the previous bitmap stays.
            if (bitmap != null) {
                editorSession.setCurrentBitmap(bitmap);
                AppLog.debug("ImageEditorActivity.onEditorActionsApplied, SCREEN_SEGMENTATION, bitmap not Null");
            } else {
                AppLog.warn("ImageEditorActivity.onEditorActionsApplied, SCREEN_SEGMENTATION, bitmap is Null");
            }
            showGpuImageFragment();

        } else if (screen == 10 && defaultScreen == 27) {
            showAiCutFragment();
        }

        // Every path ends on the main panel with imageChanged set, so the save button appears even
        // when no bitmap was replaced.
        showMainFragment();
        imageChanged = true;
        updateToolbarVisibility(true, false, true);
        updateCompareButton();
        hidePremiumBar();
    }

    @Override
    public void onCancelActions() {
        // Follows the same screen checks as onApplyActions but commits nothing. imageChanged keeps
        // its value, so a cancel alone never makes the save button appear.
        int screen = editorSession.getCurrentScreen();
        int defaultScreen = editorSession.getDefaultScreen();

        if (screen == 6 || screen == 27) {
            showGpuImageFragment();
        }

        if (screen == 10 && defaultScreen == 27) {
            showAiCutFragment();
        }
        showMainFragment();
        updateToolbarVisibility(true, false, true);
        updateCompareButton();

        hidePremiumBar();
    }

    @Override
    public void onRewardEarned() {
        AppLog.debug("VideoEditorActivity.onRewarded");

        // Copies the whole current configuration and turns off only the watermark, so the
        // interstitial settings survive; the viewer is then cleared. The next saveImage removes
        // any earlier watermark sticker and adds none.
        DefaultAdsConfiguration.Builder b = new DefaultAdsConfiguration.Builder();
        b.copyFrom(editorSession.getAdConfiguration());

        b.withWatermarkEnabled(false);

        AdsConfiguration configuration = b.build();
        editorSession.setAdConfiguration(configuration);
        editorSession.getImageViewer().clear();
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdClosed() {
    }

    @Override
    public ImageEditor getImageEditor() {
        return editorSession;
    }

    @Override
    public void onValueChanged(int value) {
        // Any value change opens the online sticker screen; the value itself is not read.
        Intent i = new Intent(this, OnlineStickerActivity.class);
        startActivity(i);
    }

    @Override
    public void onIndexSelected(int index) {
        // The selected index becomes the filter group shown by the management panel.
        showFiltersManagementFragment(index);
    }

    @Override
    public MediaEditor getMediaEditor() {
        return editorSession;
    }

    /**********************************************************************************************/

    @Override
    public void onScanCompleted(String path, Uri uri) {
        AppLog.debug("ImageEditorActivity.onScanCompleted, path: " + path);

        // Refreshes the image list before the id and position lookups below.
        ImageListManager.getInstance().refresh();

        try {
            // A negative id skips the description update, but the result screen still opens with
            // that id and its looked-up position.
            int imgId = MediaUtils.getMediaId(this, uri);
            if (imgId >= 0) {
                ImageInfo imageInfo = new ImageInfo(imgId);
                ImageListManager.getInstance().updateDescription(imageInfo);
            }

            AppLog.debug("ImageEditorActivity.onScanCompleted, uri: " + uri.toString() + " IMG ID: " + imgId);

            Intent intent = new Intent(this, ImageResultActivity.class);
            Bundle extras = new Bundle();
            extras.putInt("ImagePosition", ImageListManager.getInstance().positionOfId(imgId));
            extras.putInt("ImageId", imgId);
            extras.putString("ImageURI", uri.toString());

            // Interstitial extras are added only when canSend() is false. The configuration
            // travels as a bundle written by its own saveState, and only when
            // showInterstitialOnExit is set.
            if (!userSession.canSend()) {
                MediaEditor editor = editorSession;
                AdsConfiguration configuration = null;

                if (editor != null) {
                    configuration = editor.getAdConfiguration();
                }

                if (configuration != null && showInterstitialOnExit) {
                    intent.putExtra("showInterstitialOnExit", true);

                    Bundle confBundle = new Bundle();
                    configuration.saveState(confBundle);
                    intent.putExtra("bundle_key_IEditorAdsConfiguration", confBundle);
                } else {
                    intent.putExtra("showInterstitialOnExit", false);
                }
            }

            // The bundle is merged last into the intent, alongside the flags already put on it.
            intent.putExtras(extras);
            startActivity(intent);

        } catch (Throwable ex) {
            // Any failure, such as a null uri reaching the log line, is recorded rather than
            // thrown, and no result screen opens.
            CrashlyticsWrapper.recordException(ex);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        AppLog.debug("ImageEditorActivity.onAttachFragment-1");
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        AppLog.debug("ImageEditorActivity.onAttachFragment");
    }

    /**
     * Puts the crop page in the image area and hides the toolbar. currentFragment is not touched
     * here; showCropFragment, called right after from the crop category, sets it.
     */
    public final void showCanvasFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createCropPage();
        fragmentTransaction.replace(ViewIds.gpuImageContainer, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        updateToolbarVisibility(false, false, false);
    }

    /**
     * Puts the standard page back in the image area; called at start and after applying or
     * cancelling on screens 6 and 27.
     */
    public final void showGpuImageFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createFirstPage();
        fragmentTransaction.replace(ViewIds.gpuImageContainer, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * The main tool panel, where both onApplyActions and onCancelActions always end.
     */
    public final void showMainFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createAdjustPage();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;
    }

    /**
     * Load Image from the URI passed in the launching Intent
     *
     * @param savedInstanceState - state saved by onSaveInstanceState
     */
    public final void loadImageFromIntent(Bundle savedInstanceState) {
        // Looks the URI up in the image list first, then falls back to a temporary image built
        // from it. If both return null, a toast appears, the URI is recorded and editorSession
        // stays null.
        Uri uri = getIntent().getData();

        ImageInfo image = ImageListManager.getInstance().getImageByUri(uri, false);
        if (image == null) {
            image = ImageUtility.createTempImageFromUri(this, uri);
        }

        if (image == null) {
            Toast.makeText(this, "Cannot load image!", android.widget.Toast.LENGTH_LONG).show();
            CrashlyticsWrapper.recordException(new NullPointerException(uri.toString()));
            finish();
        } else {
            editorSession = new ImageEditorView(this, image);
        }
    }

    /**
     * Initializes the Image Editor Session with the saved state or with the media access data
     * passed in the launching Intent.
     *
     * @param savedInstanceState - bundle with the saved Image Editor state
     */
    public final void initEditorSession(Bundle savedInstanceState) {
        // When saved session data is present, the session is rebuilt from that bundle and the
        // intent extras are not read.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IMAGE_EDITOR_DATA)) {
            watermarkEnabled = savedInstanceState.getBoolean(KEY_WATERMARK_ENABLED, false);
            imageChanged = savedInstanceState.getBoolean("bImageChanged", false);
            Bundle sessionData = savedInstanceState.getBundle(KEY_IMAGE_EDITOR_DATA);

            editorSession = new ImageEditorView(ImageEditorActivity.this, sessionData);

        } else {
            mediaAccessData = new MediaAccessData();
            // On a fresh start the extras must carry the MediaAccessData bundle under this key;
            // restoreInstance fills the new object from it.
            Bundle extras = getIntent().getExtras();

            Bundle mediaAccessData = extras.getBundle("com.media.common.data.MediaAccessData");
            this.mediaAccessData.restoreInstance(mediaAccessData);

            ImageInfo image;

            // Path access builds the ImageInfo directly with a random mediaId: Math.random() in
            // [0, 1) times 1000000, truncated, gives 0 to 999999; for example, 0.4321 gives
            // 432100.
            if (this.mediaAccessData.getAccessMethod() == AccessMethod.METHOD_BY_PATH) {
                // create an ImageInfo object "on the fly" from the media path
                image = new ImageInfo();
                image.mediaId = (int) (Math.random() * 1000000);

                image.fullPath = this.mediaAccessData.getMediaPath();
            } else {
                // Other access methods resolve through the image list, and a null result takes the
                // same failure path as above.
                image = ImageListManager.getInstance().getImageFor(this.mediaAccessData, false, false);
            }


            if (image == null) {
                Toast.makeText(this, "Cannot load image!", android.widget.Toast.LENGTH_LONG).show();
                CrashlyticsWrapper.recordException(new NullPointerException(this.mediaAccessData.toString()));
                finish();
            } else {
                editorSession = new ImageEditorView(this, image);
            }
        }
    }

    /**
     * Inner class that handles Interstitial Ad events of an ad shown before saving the image.
     */
    private class MyAdListener implements InterstitialAdManager.ShowListener {
        /**
         * Used only by the whenToShow == 1 branch of onSaveClicked, where the save starts here
         * rather than before the ad. A failed ad also sets showInterstitialOnExit for the result
         * screen.
         */
        @Override
        public void onAdFailed() {
            AppLog.debug("ImageEditorActivity.interstitial.onAdFailed");
            ImageEditorActivity.setShowInterstitialOnExit(ImageEditorActivity.this, true);
            ImageEditorActivity.triggerSave(ImageEditorActivity.this);
        }

        /**
         * Closing the ad starts the save without setting the flag.
         */
        @Override
        public void onAdClosed() {
            AppLog.debug("ImageEditorActivity.interstitial.onAdClosed");
            ImageEditorActivity.triggerSave(ImageEditorActivity.this);
        }

        @Override
        public void onAdShown() {
        }
    }   // MyAdListener


    /**
     * A public wrapper around saveImage() method that is called during Interstitial Ad events.
     */
    public static void triggerSave(ImageEditorActivity activity) {
        // Runs the full save, including the watermark step.
        activity.saveImage();
    }

    /**
     * Helper which caches a flag to show an interstitial after saving an image.
     *
     * @param bValue true - show interstitial, false - do not show
     * @return flag passed as input param
     */
    public static boolean setShowInterstitialOnExit(ImageEditorActivity activity, boolean bValue) {
        activity.showInterstitialOnExit = bValue;
        return bValue;
    }

    public static boolean setExitPending(ImageEditorActivity activity, boolean isActive) {
        activity.exitPending = isActive;
        return isActive;
    }

    /**
     * Provider of a currently active ImageEditor session for a particular Activity instance.
     *
     * @return active session
     */
    public static ImageEditor getActiveEditorSession(ImageEditorActivity activity) {
        return activity.editorSession;
    }

    /**
     * This method returns file path of the edited image that is set only after the image
     * has been saved.
     *
     * @return path to output (edited) image
     */
    public static String getSavedImagePath(ImageEditorActivity activity) {
        return activity.savedImagePath;
    }

    /**
     * A false first flag hides the whole bar with GONE and ignores the rest. When the bar is
     * shown, cancel follows showSave (GONE when false), save needs both showSave and imageChanged,
     * and undo and redo follow showUndo. Hidden buttons other than cancel use INVISIBLE and so
     * keep their space. Example: (true, true, false) shows undo and redo, and leaves cancel gone
     * and save invisible.
     */
    public final void updateToolbarVisibility(boolean enableUndo, boolean showUndo, boolean showSave) {
        if (enableUndo) {
            toolbarView.setVisibility(View.VISIBLE);

            View btnEl = findViewById(ViewIds.toolbar_btn_cancel);

            if (showSave) {
                btnEl.setVisibility(View.VISIBLE);
            } else {
                btnEl.setVisibility(View.GONE);
            }


            btnEl = findViewById(ViewIds.toolbar_btn_save);

            if (showSave && imageChanged) {
                btnEl.setVisibility(View.VISIBLE);
            } else {
                btnEl.setVisibility(View.INVISIBLE);
            }

            btnEl = findViewById(ViewIds.toolbar_btn_redo);

            if (showUndo) {
                btnEl.setVisibility(View.VISIBLE);
            } else {
                btnEl.setVisibility(View.INVISIBLE);
            }

            btnEl = findViewById(ViewIds.toolbar_btn_undo);

            if (showUndo) {
                btnEl.setVisibility(View.VISIBLE);
            } else {
                btnEl.setVisibility(View.INVISIBLE);
            }

        } else {
            toolbarView.setVisibility(View.GONE);
        }
    }

    public final void redo() {
        int screen = editorSession.getCurrentScreen();

        // Screens 3, 4 and 5 redo through history and screen 9 through the brush editor; on any
        // other screen the button does nothing.
        if (screen == 5 || screen == 4 || screen == 3) {
            editorSession.getHistory().redo();
        } else if (screen == 9) {
            editorSession.getBrushEditor().redo();
        }
    }

    public final void undo() {
        int screen = editorSession.getCurrentScreen();

        // Uses the same screen routing as redo.
        if (screen == 5 || screen == 4 || screen == 3) {
            editorSession.getHistory().undo();
        } else if (screen == 9) {
            editorSession.getBrushEditor().undo();
        }
    }

    public final void setToolbarButtonEnabled(boolean enabled, int buttonId) {
        // the alpha change marks the disabled state visually
        View button = findViewById(buttonId);

        // A button missing from the layout is silently skipped.
        if (button != null) {
            if (enabled) {
                button.setEnabled(true);
                button.setAlpha(1.0f);
            } else {
                button.setEnabled(false);
                button.setAlpha(0.35f);
            }
        }
    }

    /**
     * Handler triggered by click on "Save" button. Shows an interstitial ad before saving when
     * the ad configuration asks for it.
     */
    public final void onSaveClicked() {
        // When canSend() is true, the image is saved at once with no ad checks.
        if (userSession.canSend()) {
            saveImage();
            return;
        }

        AdsConfiguration configuration = editorSession.getAdConfiguration();

        // With interstitials on and a manager present, whenToShow picks the mode. 1 waits for the
        // ad before saving, but only once a day has passed since install; 0 shows the ad and saves
        // at the same time; any other value, or 1 within the first day, saves directly.
        if (configuration.isInterstitialAdsEnabled() && interstitialAd != null) {
            int whenToShow = configuration.getWhenToShowInterstitial();

            if (whenToShow == 1 && RatingStateManager.getInstance().isOneDayPassedSinceInstall()) {
                // When showAd returns false, the save starts here and the flag is set; otherwise
                // MyAdListener starts the save.
                if (!interstitialAd.showAd(new MyAdListener())) {
                    showInterstitialOnExit = true;
                    saveImage();
                }
            } else if (whenToShow == 0) {
                // In this mode only a failed ad sets the flag; closing or showing it does nothing,
                // because the save below does not wait for it.
                if (!interstitialAd.showAd(new InterstitialAdManager.ShowListener() {
                    @Override
                    public void onAdFailed() {
                        ImageEditorActivity.setShowInterstitialOnExit(ImageEditorActivity.this, true);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdShown() {
                    }
                })) {
                    showInterstitialOnExit = true;
                }

                // Runs whether or not the ad was shown.
                saveImage();
            } else {
                // On Free User Action conditions are not met, just save the image
                saveImage();
            }
        } else {
            // Interstitial Ads are turned off, just save the image
            saveImage();
        }
    }

    /**
     * Adds the watermark when it is enabled, saves the session and renders the edited image
     * together with its stickers into a new JPEG file.
     */
    public final void saveImage() {
        // The watermark is added as an ordinary sticker before the session is saved and rendered,
        // so it is drawn into the output file the same way as the user's stickers. The one the
        // last save added is taken out first, so saves don't stack watermarks and none is drawn
        // once the watermark is off.
        ((ImageEditorView) editorSession).stickers.removeSticker(watermarkSticker);
        // The decision comes from the current ad configuration, so after onRewardEarned no new
        // watermark is added.
        if (editorSession.getAdConfiguration().isWatermarkEnabled()) {
            watermarkSticker = new DrawableSticker(this, DrawableIds.watermark);
            editorSession.getStickerEditor().addSticker(watermarkSticker);
        }

        // Runs after the watermark sticker is in place.
        editorSession.saveSession();

        // The name is built from the project's path, the configured image folder and a jpg
        // extension. It is stored before rendering so the Uri callback can pass it on.
        savedImagePath = OutputFileNameGenerator.generateFileName(editorSession.getProject().fullPath, ConfigurationManager.getInstance().getImagePath(), "jpg");

        // setEffect gets the planned path and a callback object. Its bitmap method sets the
        // sticker editor's background, and its Uri method hands the saved image to
        // onScanCompleted.
        editorSession.getImageViewer().setEffect(savedImagePath, new GPUImageView.i_2() {
            @Override
            public void a(final Bitmap bitmap) {
                final Runnable myRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Runs on the UI thread: the rendered bitmap becomes the sticker editor's
                        // background, then notify wakes the waiting thread. The lock it takes is
                        // the runnable itself, the same object the waiter holds.
                        final ImageEditor pEditorSession = getActiveEditorSession(ImageEditorActivity.this);
                        pEditorSession.getStickerEditor().setBackground(bitmap);

                        synchronized (this) {
                            this.notify();
                        }

                    }

                };

                // wait on the calling thread until the stickers are drawn on the UI thread
                synchronized (myRunnable) {
                    ImageEditorActivity.this.runOnUiThread(myRunnable);

                    try {
                        // Posting inside the synchronized block means the runnable cannot notify
                        // before this wait begins, since it needs the same lock, which wait
                        // releases. An interrupt is only printed and the method returns.
                        myRunnable.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void b(Uri uri) {
                // A null uri is only logged and no result screen opens.
                if (uri != null) {
                    onScanCompleted(getSavedImagePath(ImageEditorActivity.this), uri);
                } else {
                    AppLog.error("ImageEditorActivity.saveImage.onPictureSaved, uri is Null!");
                }
            }
        });
    }

    /**
     * Filters and effects panels commit asynchronously, unlike most other panels, and show undo
     * and redo but not save.
     */
    public final void showFiltersFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createEffectsFragment2(userSession.getExtras().getFilterOptions(), userSession.getExtras().getFilterExtras());
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(true, true, false);
    }


    /**
     * The management panel is added with a tag and hides the toolbar; currentFragment keeps
     * pointing at the previous panel.
     */
    public final void showFiltersManagementFragment(int nFilterGroup) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        FilterManagementFragment filterManagementFragment = FilterManagementFragment.newInstance(nFilterGroup);
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, filterManagementFragment, "VideoEditorFiltersManagementFragment");
        fragmentTransaction.commitAllowingStateLoss();

        updateToolbarVisibility(false, false, false);
    }

    public final void showEffectsFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createEffectsFragment(userSession.getExtras().getEffectOptions(), userSession.getExtras().getEffectExtras());
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(true, true, false);
    }

    /**
     * Completes the crop pair begun by showCanvasFragment: the aspect ratio panel fills the tool
     * panel and the toolbar stays hidden.
     */
    public final void showCropFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createAspectRatioPage();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(false, false, false);
    }

    /**
     * Also used when screen 10 is left with default screen 27. The bar stays visible, but cancel
     * is GONE and the other buttons are invisible.
     */
    public final void showAiCutFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createSegmentationPage();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(true, false, false);
    }

    /**
     * Swaps the image area for the effects page and hides the toolbar; currentFragment is not
     * changed.
     */
    public final void showCutoutFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createEffectsPage();
        fragmentTransaction.replace(ViewIds.gpuImageContainer, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        updateToolbarVisibility(false, false, false);
    }


    /**
     * createSticker is true from the add-text category and false from onStickerEditingRequested.
     */
    public final void showTextEditFragment(boolean createSticker) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createTextEditorFragment(createSticker);
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(false, false, false);
    }

    public final void showRotateFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createRotateFragment();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(false, false, false);
    }

    public final void showBrushFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createBrushFragment();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(true, true, false);
    }

    /**
     * Unlike most panels, the picture-add panel is not recorded in currentFragment.
     */
    public final void showPictureAddFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createPictureAddFragment(0);
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        updateToolbarVisibility(false, false, false);
    }

    public final void showStickersFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createEmojiFragment();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(false, false, false);
    }

    /**
     * Adjust shows undo and redo but not save, like filters, effects and brush.
     */
    public final void showAdjustFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = fragmentFactory.createAdjustFragment();
        fragmentTransaction.replace(ViewIds.img_editor_fragment_container, fragment);
        fragmentTransaction.commitNowAllowingStateLoss();

        currentFragment = fragment;

        updateToolbarVisibility(true, true, false);
    }

    public final void addVisibilityListener(final VisibilityListener visListener) {
        // Watches the first child of the content view; the listener below runs on every global
        // layout pass of that view tree.
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The minimum keyboard size threshold [in density-independent pixels (dp)] - used to determine whether on not a virtual keyboard is visible.
            private final int threshold = 100 + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

            // Reference used to compute only the available space for the window that does not include the space occupied by the IME
            private final Rect visibleDisplayFrame = new Rect();

            // Last reported state. It starts false, so nothing is reported until the keyboard is
            // first detected.
            private boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                // Converts 148 dp (100, plus 48 on Lollipop and later) to pixels; at a density of
                // 2.0 that is 296 px.
                final int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, contentView.getResources().getDisplayMetrics());

                // Get the visible display frame (dimensions).
                contentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
                // Check whether the virtual keyboard is visible or not based on the difference between the root and calculated view heights.
                int heightDiff = contentView.getRootView().getHeight() - (visibleDisplayFrame.bottom - visibleDisplayFrame.top);

                // Example: a root height of 1920 and a visible frame from 0 to 1100 give a
                // difference of 820, which is at least 296, so the keyboard counts as visible.
                boolean keyboardVisible = heightDiff >= thresholdPx;

                // Only changes are reported, so repeated layouts in the same state call nothing.
                if (keyboardVisible == this.keyboardVisible) {
                    return;
                }

                this.keyboardVisible = keyboardVisible;
                visListener.onVisibilityChanged(keyboardVisible);
            }
        });
    }

    /**
     * Does nothing when the container is already GONE. Otherwise any fragment in it is removed
     * with the slide animations, and the container is hidden either way.
     */
    public final void hidePremiumBar() {
        final int nContainerId = ViewIds.image_editor_premium_bar_container;

        if (findViewById(nContainerId).getVisibility() == View.GONE) {
            return;
        }

        final Fragment fragment = getSupportFragmentManager().findFragmentById(nContainerId);

        if (fragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimIds.premium_slide_down, AnimIds.premium_slide_up, 0, 0);
            transaction.remove(fragment);
            transaction.commit();
        }

        findViewById(nContainerId).setVisibility(View.GONE);
    }

    /**
     * Does nothing when the container is already visible. Otherwise the premium bar fragment
     * replaces its content, the container is shown, and a tap on it opens the membership page.
     */
    public final void showPremiumBar() {
        final int nContainerId = ViewIds.image_editor_premium_bar_container;

        if (findViewById(nContainerId).getVisibility() == View.VISIBLE) {
            return;
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimIds.premium_slide_down, AnimIds.premium_slide_up, 0, 0);
        transaction.replace(nContainerId, fragmentFactory.createPremiumBarFragment());

        findViewById(nContainerId).setVisibility(View.VISIBLE);
        transaction.commitAllowingStateLoss();

        findViewById(nContainerId).setOnClickListener(v -> {
            openPremium(v);
        });
    }


    /**
     * Receives true when the keyboard is detected as shown and false when it is hidden again;
     * addVisibilityListener calls it only on changes.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean bVisible);
    }


    private void openPremium(View view) {
        // Opens membership through the injected editorRouter.
        editorRouter.openMembershipPage(this);
    }

    /**
     * Shown only while history holds at least one filter, otherwise INVISIBLE so it keeps its
     * space. A layout without the button is tolerated.
     */
    public final void updateCompareButton() {
        View compareBtn = findViewById(ViewIds.editor_image_compare_with_original_btn);

        if (compareBtn == null) {
            return;
        }

        if (editorSession.getHistory().getFilters().size() > 0) {
            compareBtn.setVisibility(View.VISIBLE);
        } else {
            compareBtn.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onCropped(Bitmap bitmap) {
        // The bitmap cropped in the picture-add panel becomes the segmentation view's background.
        editorSession.getSegmentationView().setBackgroundBitmap(bitmap);
    }

}   // ImageEditorActivity
