/*
 * Hosts the collage editor. It builds an Editor from the chosen images and layout, or from saved
 * instance state, shows a viewer fragment for the canvas, and swaps menu fragments in one shared
 * container in response to callbacks from those fragments. Each menu is committed under one of
 * four tags, and getVisibleFragmentTag reads those tags back to decide what back presses, piece
 * selection and resume do. Most menu-opening callbacks first call resetEditor, which has the
 * editor save its state. Apply callbacks then just refresh the menu, while cancel callbacks first
 * call restoreEditorState. billingManager.canSend() decides whether banner ads, the exit
 * interstitial and premium-bar hiding apply.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.resources5.CollageActions;
import app.resources5.StateProvider;
import app.collage.editor.CollageEditor;
import app.collage.editor.Editor;
import app.collage.ui.AspectRatioFragment;
import app.collage.ui.BackgroundColorFragment;
import app.collage.ui.ClipFragment;
import app.collage.ui.CollageViewerFragment;
import app.collage.ui.ItemMenuFragment;
import app.collage.ui.MainMenuFragment;
import app.collage.ui.MultiImagePickerFragment;
import app.collage.ui.PuzzleLayoutFragment;
import app.collage.ui.RotateFragment;
import app.collage.ui.ScrollControlFragment;
import app.collage.ui.ScrollFragment;
import app.collage.ui.SingleImagePickerFragment;
import app.resources2.AnimIds;
import app.resources2.InjectorHolder;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.common.ViewIds;
import app.editor.management.FilterManagementFragment;
import app.dependency.VideoEditorDependency;
import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import gpuimage.filter.GpuImageFilterGroup;
import app.resources9.EditorListener;
import app.resources9.MediaEditor;
import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.editor.ui.AdjustEditorFragment;
import app.editor.ui.BrushFragment;
import app.editor.ui.EditorActionListener;
import app.editor.ui.EffectsFragment;
import app.editor.ui.EffectsFragment2;
import app.editor.ui.StickerListener;
import app.editor.ui.IndexSelectionListener;
import app.editor.ui.IntValueListener;
import app.editor.ui.PremiumBarFragment;
import app.editor.ui.StickerSettingsFragment;
import app.editor.ui.TextEditorFragment2;
import app.ads.AdsUtils;
import app.support.SupportConfig;
import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.util.AppLog;

import com.telvivo.editor.AspectRatio;
import com.telvivo.layout.LayoutInfo;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.pririnex.OnlineStickerActivity;
import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;

public class CollageManagerActivity extends NoStatusBarActivity implements CollageActions, StateProvider,
	ImageEditorHost, EffectListener, EditorActionListener, IndexSelectionListener, EditorListener, IntValueListener {

	/**
	 * The tags set back behaviour. MENU_FRAGMENT_TAG and SELECTED_ITEM_MENU_FRAGMENT_TAG mark tool
	 * menus, where back cancels the editor's fragment actions. SELECTED_ITEM_MENU_TAG marks the
	 * piece menu, where back deselects. MAIN_MENU_TAG is the root, where back starts the exit
	 * confirmation.
	 */
	public static String MAIN_MENU_TAG = "MAIN_MENU";
	public static String SELECTED_ITEM_MENU_TAG = "SELECTED_ITEM_MENU";
	public static String MENU_FRAGMENT_TAG = "MENU_FRAGMENT";
	public static String SELECTED_ITEM_MENU_FRAGMENT_TAG = "SELECTED_ITEM_MENU_FRAGMENT";

	/**
	 * Injected in onCreate; here it is used only to open the membership page.
	 */
	public VideoEditorDependency adController;
	/**
	 * Injected in onCreate before initEditor, which passes it to CollageEditor. When canSend() is
	 * false, the activity takes the ad-supported path.
	 */
	public SupportConfig billingManager;
	public Editor collageEditor;
	/**
	 * Set by the first back press at the root and cleared two seconds later by a delayed runnable.
	 */
	public boolean exitPending = false;

	/**
	 * Static setter used by the delayed runnable in onBackPressed; returns the value it was given.
	 */
	public static boolean setExitPending(CollageManagerActivity activity, boolean exitPending) {
		activity.exitPending = exitPending;
		return exitPending;
	}

	@Override
	public void enterEditMode() {
		resetEditor();
		showPieceMenu(collageEditor.getPieceCount());
	}

	@Override
	public void onReset() {
		showPremiumBar();
	}

	@Override
	public void exitEditMode() {
		resetEditor();
		showStickerMenu();
	}

	@Override
	public void onBackgroundMenuRequested() {
		resetEditor();
		showBackgroundMenu();
	}

	@Override
	public void zoomIn() {
		adController.openMembershipPage(this);
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void resetZoom() {
		resetEditor();
		collageEditor.removeSelectedImage();
		refreshMenu();
		collageEditor.applyFragmentActions();
	}

	@Override
	public void fitToScreen() {
		resetEditor();
		collageEditor.flipPieceHorizontal();
		collageEditor.applyFragmentActions();
	}

	@Override
	public void scrollToTop() {
		resetEditor();
		collageEditor.flipPieceVertical();
		collageEditor.applyFragmentActions();
	}

	@Override
	public void notifyDataChanged() {
		resetEditor();
		showSettingsFragment();
	}

	@Override
	public void invalidateLayout() {
		resetEditor();
		showFilterMenu();
	}

	@Override
	public void clearAll() {
		onAdHidden();
		refreshMenu();
	}

	@Override
	public void selectAll() {
		restoreEditorState();
		refreshMenu();
	}

	@Override
	public void dismissDialog() {
		resetEditor();
		showBasicMenu();
	}

	@Override
	public void requestRender() {
		resetEditor();
		showDecorMenu();
	}

	@Override
	public void onEmojiMenuRequested() {
		showSubMenu();
	}

	@Override
	public void onStyleMenuRequested() {
		resetEditor();
		showStyleMenu();
	}

	@Override
	public void onEditingChanged(boolean checked) {
	}

	@Override
	public void onCountChanged(int index, int value) {
		if (collageEditor.getActivePieceEditor() != null) {
			GpuImageFilterGroup filterGroup = collageEditor.getActivePieceEditor().getImageEditor().getHistory().getOutputFilters();
			collageEditor.setPieceFilters(filterGroup);
		}
	}

	@Override
	public void onStickerDeleted(Sticker sticker) {
		AppLog.debug("CollageEditor.onStickerDeleted  Sticker:" + sticker.toString());
	}

	@Override
	public void onStickerSelected(Sticker sticker) {
		AppLog.debug("CollageEditor.onStickerChanged Sticker:" + sticker.toString());
	}

	@Override
	public void onStickerEditingRequested(Sticker sticker) {
		AppLog.debug("CollageEditor.onStickerEditingRequested Sticker:" + sticker.toString());
		int state = collageEditor.getImageEditor().getCurrentScreen();
		if (sticker instanceof TextSticker && state != 7) {
			showStickerSettings(false);
		}
	}

	@Override
	public void onStickerSettingsRequested(Sticker sticker) {
		AppLog.debug("CollageEditor.onStickerSettingsRequested Sticker:" + sticker.toString());
		showStickerSettingsMenu();
	}

	@Override
	public void onIndexSelected(int index) {
		showPieceSettings(index);
	}

	@Override
	public void onStickersChanged() {
		AppLog.debug("CollageEditor.onStickerListUpdated");
	}

	@Override
	public void onBrushEditorUpdate(int brushSize, int eraserSize) {

	}

	@Override
	public void onApplyActions() {
		clearAll();
		if (!billingManager.canSend()) {
			hidePremiumBar();
		}
	}

	@Override
	public void onCancelActions() {
		selectAll();
		if (!billingManager.canSend()) {
			hidePremiumBar();
		}
	}

	@Override
	public Editor getState() {
		return collageEditor;
	}

	@Override
	public void setCanvasSize(int width, int height) {
		collageEditor.setAspectRatio(new AspectRatio(width, height));
	}

	@Override
	public ImageEditor getImageEditor() {
		// Returns the editor currently active in the collage, not necessarily that of a selected
		// piece.
		ImageEditor collageImageEditor = collageEditor.getActiveEditor();
		return collageImageEditor;
	}

	@Override
	public MediaEditor getMediaEditor() {
		return collageEditor.getActiveEditor();
	}

	@Override
	public void onCancel2() {
		collageEditor.getActivePieceEditor().getImageEditor().getHistory().restoreSavedFilters();
		if (!billingManager.canSend()) {
			hidePremiumBar();
		}
	}

	@Override
	public void onEffectSelected(VideoEffect effect) {
		collageEditor.getActivePieceEditor().getImageEditor().getHistory().enableLast();
	}

	@Override
	public void onConfirm() {
		hidePremiumBar();
	}

	@Override
	public void onDismiss() {
		GpuImageFilterGroup filterGroup = collageEditor.getActivePieceEditor().getImageEditor().getHistory().getOutputFilters();
		collageEditor.setPieceFilters(filterGroup);
	}

	@Override
	public void onValueChanged(int value) {
		Intent intent = new Intent(this, OnlineStickerActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCollagePieceSelected(int selectedPieceIndex) {
		AppLog.debug("CollageManagerActivity.onCollagePieceSelected, selectedPieceIndex: " + selectedPieceIndex
			+ " state: " + getVisibleFragmentTag() + " editorSelected: " + collageEditor.hasSelectedPiece());
		if (selectedPieceIndex >= 0) {
			showPieceMenuIfNeeded();
		} else {
			hidePieceMenu();
		}
	}

	/**
	 * Compares against the single tag picked by getVisibleFragmentTag, so only the
	 * highest-priority visible menu can match.
	 */
	public final boolean isFragmentTagVisible(String tag) {
		return tag.equals(getVisibleFragmentTag());
	}

	@Override
	public void onBackPressed() {
		AppLog.info("CollageManagerActivity.onBackPressed");
		if (isFragmentTagVisible(SELECTED_ITEM_MENU_FRAGMENT_TAG)
			|| isFragmentTagVisible(MENU_FRAGMENT_TAG)) {
			collageEditor.cancelFragmentActions();
		} else if (isFragmentTagVisible(SELECTED_ITEM_MENU_TAG)) {
			// -1 clears the selection, so refreshMenu shows the main menu.
			collageEditor.setSelectedPiece(-1);
			refreshMenu();
		} else {
			if (exitPending) {
				super.onBackPressed();
				return;
			}
			// A second back press within two seconds leaves the editor
			exitPending = true;
			Toast.makeText(this, ResourceIds.EXIT_MSG, Toast.LENGTH_SHORT).show();
			// The Handler is bound to the looper of the thread calling onBackPressed, the main
			// thread, so the reset runs there.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					CollageManagerActivity.setExitPending(CollageManagerActivity.this, false);
				}
			}, 2000L);
		}
	}

	private void onBackButtonClick(View v) {
		// Calls the superclass directly, skipping both the menu unwinding and the exit
		// confirmation.
		super.onBackPressed();
	}

	private void onSaveClick(View v) {
		saveAndOpenResult();
	}

	private void onPremiumBarClick(View v) {
		adController.openMembershipPage(this);
	}

	/**
	 * Saved instance state takes precedence over the intent extras. The extra keys match those put
	 * by CollageLayoutSelectionActivity. billingManager must already be injected, since both
	 * constructors receive it.
	 */
	public final void initEditor(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			collageEditor = new CollageEditor(getApplicationContext(), savedInstanceState, this, billingManager);
		} else {
			LayoutInfo info = getIntent().getParcelableExtra("layout_info");
			ArrayList<Image> selectedImages = getIntent().getParcelableArrayListExtra("selected_images");
			collageEditor = new CollageEditor(getApplicationContext(), this, selectedImages, info, billingManager);
		}
		collageEditor.setLifecycleOwner(this);
	}

	/**
	 * Every show*Menu method below replaces whatever is in the shared menu container. The tag it
	 * chooses decides how back and piece selection treat that menu.
	 */
	public final void showSettingsFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = new AdjustEditorFragment();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	public final void showBasicMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = new AspectRatioFragment();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	public final void showDecorMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = BackgroundColorFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	public final void showOverlayMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = ScrollControlFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	public final void showSpacingMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = new BrushFragment();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	public final void showStickerMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = ClipFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);
		transaction.commit();
	}

	/**
	 * Uses its own container. canSend() is read once at creation, so the viewer keeps that value
	 * until it is recreated.
	 */
	public final void showViewFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = CollageViewerFragment.newInstance(
			billingManager.canSend()
		);
		transaction.replace(ViewIds.collage_view_fragment_container, menu);
		transaction.commit();
	}

	/**
	 * Intentionally empty; clearAll relies only on refreshMenu.
	 */
	public final void onAdHidden() {

	}

	public final void restoreEditorState() {
		collageEditor.restoreFragmentState();
	}

	public final void resetEditor() {
		collageEditor.saveStateToFragment();
	}

	/**
	 * On the ad-supported path, an interstitial ad configuration is serialized into a Bundle and
	 * attached along with the showInterstitialOnExit flag. The result activity always receives the
	 * saved file path under "ImageURI".
	 */
	private void openImageResult(String filePath) {
		Intent ir = new Intent(this, ImageResultActivity.class);
		ir.putExtra("ImageURI", filePath);
		if (!billingManager.canSend()) {
			DefaultAdsConfiguration.Builder builder = new DefaultAdsConfiguration.Builder();
			builder.withInterstitialAdsEnabled(true);
			builder.withInterstitialAdUnitId(getString(ResourceIds.admob_unit_id_interstitial_collage));
			AdsConfiguration adsConfiguration = builder.build();
			ir.putExtra("showInterstitialOnExit", true);
			Bundle bundleData = new Bundle();
			adsConfiguration.saveState(bundleData);
			ir.putExtra("bundle_key_IEditorAdsConfiguration", bundleData);
		}
		startActivity(ir);
	}

	public final void showFilterMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = ScrollFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showEffectMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = EffectsFragment.newInstance(
			billingManager.getExtras().getEffectIds(),
			billingManager.getExtras().getEffectTitles()
		);
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showAdjustMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment menu = EffectsFragment2.newInstance(
			billingManager.getExtras().getAdjustIds(),
			billingManager.getExtras().getAdjustTitles()
		);

		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showTextMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = RotateFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showStyleMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = SingleImagePickerFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showSubMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = new StickerListener();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showBackgroundMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = MultiImagePickerFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showSelectedMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = ItemMenuFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_TAG);

		transaction.commit();
	}

	public final void showPieceMenu(int pieceCount) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = PuzzleLayoutFragment.newInstance(pieceCount);
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	public final void showPieceSettings(int pieceCount) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = FilterManagementFragment.newInstance(pieceCount);
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, SELECTED_ITEM_MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	/**
	 * Tagged MAIN_MENU_TAG, the root level for back handling. Screen value 1 is set right after
	 * commit, and commit only schedules the transaction, so the value changes before the fragment
	 * is attached.
	 */
	public final void showMainMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = MainMenuFragment.newInstance();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MAIN_MENU_TAG);

		transaction.commit();
		collageEditor.getImageEditor().setCurrentScreen(1);
	}

	public final void showStickerSettingsMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		Fragment menu = new StickerSettingsFragment();
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	/**
	 * newSticker true (from hideGrid) opens the text editor for a new sticker. false (from
	 * onStickerEditingRequested) opens it for an existing one.
	 */
	public final void showStickerSettings(boolean newSticker) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		TextEditorFragment2 menu = TextEditorFragment2.newInstance(newSticker);
		transaction.replace(ViewIds.collage_menu_fragment_container, menu, MENU_FRAGMENT_TAG);

		transaction.commit();
	}

	/**
	 * Checks the tags in a fixed priority order and returns the first fragment that exists and is
	 * neither being removed nor detached. It returns "none" when nothing matches, for example
	 * before any menu has been committed.
	 */
	public final String getVisibleFragmentTag() {
		Fragment selectedItemMenuFragment = getSupportFragmentManager().findFragmentByTag(SELECTED_ITEM_MENU_FRAGMENT_TAG);
		if ((selectedItemMenuFragment != null) && (!selectedItemMenuFragment.isRemoving()) && (!selectedItemMenuFragment.isDetached())) {
			return SELECTED_ITEM_MENU_FRAGMENT_TAG;
		} else {
			Fragment menuFragment = getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
			if ((menuFragment != null) && (!menuFragment.isRemoving()) && (!menuFragment.isDetached())) {
				return MENU_FRAGMENT_TAG;
			} else {
				Fragment mainMenu = getSupportFragmentManager().findFragmentByTag(MAIN_MENU_TAG);
				if ((mainMenu != null) && (!mainMenu.isRemoving()) && (!mainMenu.isDetached())) {
					return MAIN_MENU_TAG;
				} else {
					Fragment selectedItemMenu = getSupportFragmentManager().findFragmentByTag(SELECTED_ITEM_MENU_TAG);
					if ((selectedItemMenu != null) && (!selectedItemMenu.isRemoving()) && (!selectedItemMenu.isDetached())) {
						return SELECTED_ITEM_MENU_TAG;
					} else {
						return "none";
					}
				}
			}
		}
	}

	/**
	 * The editor saves the collage and passes the resulting file path to the callback, which opens
	 * the result screen.
	 */
	public final void saveAndOpenResult() {
		collageEditor.saveCollage(filePath -> {
			openImageResult(filePath);
		});
	}

	/**
	 * Chooses the piece menu while a piece is selected, otherwise the main menu.
	 */
	public final void refreshMenu() {
		if (collageEditor.hasSelectedPiece()) {
			showSelectedMenu();
		} else {
			showMainMenu();
		}
	}

	/**
	 * The visibility check keeps repeated calls from stacking bars. The container is made visible
	 * before the commit so the slide-down animation can be seen, and a tap anywhere on the
	 * container opens the membership page.
	 */
	public final void showPremiumBar() {
		int containerId = ViewIds.collage_premium_bar_container;
		if (findViewById(containerId).getVisibility() == View.VISIBLE) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(AnimIds.premium_slide_down, AnimIds.premium_slide_up, 0, 0);
		Fragment barFragment = new PremiumBarFragment();
		transaction.replace(containerId, barFragment);
		findViewById(containerId).setVisibility(View.VISIBLE);
		transaction.commit();
		findViewById(containerId).setOnClickListener(v -> onPremiumBarClick(v));
	}

	/**
	 * The GONE check makes repeated calls no-ops. The fragment is removed only if one is attached,
	 * and the container is hidden in either case.
	 */
	public final void hidePremiumBar() {
		final int containerId = ViewIds.collage_premium_bar_container;
		if (findViewById(containerId).getVisibility() == View.GONE) {
			return;
		}
		Fragment barFragment = getSupportFragmentManager().findFragmentById(containerId);
		if (barFragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(AnimIds.premium_slide_down, AnimIds.premium_slide_up, 0, 0);
			transaction.remove(barFragment);
			transaction.commit();
		}
		findViewById(containerId).setVisibility(View.GONE);
	}

	/**
	 * Leaves any open tool menu or piece menu in place, and refreshes only from the main menu or
	 * from no menu.
	 */
	public final void showPieceMenuIfNeeded() {
		if (!isFragmentTagVisible(MENU_FRAGMENT_TAG)
			&& !isFragmentTagVisible(SELECTED_ITEM_MENU_FRAGMENT_TAG)
			&& !isFragmentTagVisible(SELECTED_ITEM_MENU_TAG)) {
			refreshMenu();
		}
	}

	/**
	 * A MENU_FRAGMENT_TAG tool stays open after deselection; anything else falls back to the main
	 * menu.
	 */
	public final void hidePieceMenu() {
		if (isFragmentTagVisible(MENU_FRAGMENT_TAG)) {
			return;
		} else {
			refreshMenu();
		}
	}

	public final void initViews() {
		// showMainMenu uses collageEditor, so initEditor must run before this method.
		findViewById(ViewIds.btn_back).setOnClickListener(v -> onBackButtonClick(v));
		showViewFragment();
		showMainMenu();
		findViewById(ViewIds.btn_save).setOnClickListener(v -> onSaveClick(v));
	}

	@Override
	public void undo() {
		resetEditor();
		showTextMenu();
	}

	@Override
	public void redo() {
		resetEditor();
		showAdjustMenu();
		collageEditor.getActivePieceEditor().getImageEditor().getHistory().saveFilters();
	}

	@Override
	public void toggleGuides() {
		resetEditor();
		showEffectMenu();
		collageEditor.getActivePieceEditor().getImageEditor().getHistory().saveFilters();
	}

	@Override
	public void deselectAll() {
		showSpacingMenu();
	}

	@Override
	public void hideGrid() {
		showStickerSettings(true);
	}

	@Override
	public void showMenu() {
		resetEditor();
		showOverlayMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppLog.info("CollageManagerActivity.onCreate");
		// Injection must come before initEditor and the canSend() check, both of which use
		// billingManager.
		InjectorHolder.getInjector().injectCollageManager(this);

		setContentView(LayoutIds.clg_activity_manager);
		initEditor(savedInstanceState);
		initViews();
		// The ad-supported path loads banner ads; otherwise the ad layout is hidden.
		if (!billingManager.canSend()) {
			AdsUtils.loadAds(this, ViewIds.adView, ViewIds.ad_layout);
		} else {
			AdsUtils.hideView(this, ViewIds.ad_layout);
		}
	}

	@Override
	public void onDestroy() {
		AppLog.info("CollageManagerActivity.onDestroy");
		super.onDestroy();
		// The editor is destroyed after the superclass, once the fragments are torn down.
		collageEditor.destroy();
	}

	@Override
	public void onPause() {
		AppLog.info("CollageManagerActivity.onPause");
		super.onPause();
	}

	@Override
	public void onRestart() {
		AppLog.info("CollageManagerActivity.onRestart");
		super.onRestart();
	}

	@Override
	public void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
	}

	@Override
	public void onResume() {
		AppLog.info("CollageManagerActivity.onResume");
		// Rebuilds the main or selected-item menu on resume unless a tool menu is open, so open
		// tools survive a pause.
		super.onResume();
		if (!isFragmentTagVisible(MENU_FRAGMENT_TAG)
			&& !isFragmentTagVisible(SELECTED_ITEM_MENU_FRAGMENT_TAG)) {
			refreshMenu();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle inState) {
		super.onSaveInstanceState(inState);
		// The editor writes its state into the bundle, which initEditor reads back when the
		// activity is recreated.
		collageEditor.saveEditorState(inState);
	}

	@Override
	public void onStart() {
		AppLog.info("CollageManagerActivity.onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		AppLog.info("CollageManagerActivity.onStop");
		super.onStop();
	}
}
