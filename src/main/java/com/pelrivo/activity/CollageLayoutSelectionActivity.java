/*
 * Screen where the user picks photos and a collage layout. onCreate inflates the layout, wires the
 * back button and hint text, then puts an image gallery fragment and a layout selector fragment
 * into their own containers. The gallery reports changes through onImageSelected and
 * onImageUnselected. Each change is forwarded to the listener registered through onLayoutChanged,
 * and the hint switches depending on whether at least two images are chosen. When the selector
 * reports a layout through applyLayoutInfo, the current images and that layout are sent to
 * CollageManagerActivity as intent extras. Both selection callbacks call selectionPresenter
 * unconditionally, so onLayoutChanged has to run before the first selection arrives.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.collage.CollageLayoutIds;
import app.collage.CollageViewIds;
import app.resources5.LayoutCallback;
import app.collage.ui.ImageGalleryFragment;
import app.collage.ui.ImageListListener;
import app.collage.ui.ImageSelectFragment;
import app.resources2.ResourceIds;
import app.util.AppLog;

import com.telvivo.layout.LayoutInfo;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class CollageLayoutSelectionActivity extends NoStatusBarActivity
	implements ImageGalleryFragment.ImagePickerListener, LayoutCallback {

	/**
	 * Listener supplied through onLayoutChanged; it receives every updated selection list from
	 * both selection callbacks.
	 */
	public ImageListListener selectionPresenter;
	/**
	 * The latest list reported by the gallery; applyLayoutInfo sends it on as an extra.
	 */
	public List<Image> selectedImages;
	public TextView hintText;

	private void onBackButtonClick(View v) {
		onBackPressed();
	}

	@Override
	public void onImageUnselected(Image image, List<Image> selectedList) {
		selectionPresenter.onImagesSelected(selectedList);
		selectedImages = selectedList;
		if (selectedList.size() < 2) {
			hintText.setText(getText(ResourceIds.SELECT_IMAGE_TEXT));
		} else {
			hintText.setText(getText(ResourceIds.SELECT_LAYOUT));
		}
	}

	@Override
	public void onLayoutChanged(ImageListListener listener) {
		selectionPresenter = listener;
	}

	/**
	 * Looks up views, so it must run after setContentView.
	 */
	public final void initViews() {
		findViewById(CollageViewIds.collage_image_select_back_button).setOnClickListener(v -> onBackButtonClick(v));
		this.hintText = findViewById(CollageViewIds.collage_select_text);
	}

	/**
	 * replace rather than add, so repeated calls keep a single selector in the container.
	 */
	public final void showLayoutSelector() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment selector = ImageSelectFragment.newInstance();
		transaction.replace(CollageViewIds.layout_selector_fragment_container, selector);
		transaction.commit();
	}

	public final void showPictureAddFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment gridFragment = ImageGalleryFragment.newInstance();
		transaction.replace(CollageViewIds.picture_add_fragment_container, gridFragment);
		transaction.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppLog.info("CollageManagerSelectionActivity.onCreate");
		// setContentView has to come before initViews and the fragment transactions, because those
		// need the views and containers it inflates.
		super.onCreate(savedInstanceState);
		setContentView(CollageLayoutIds.clg_activity_selection);
		initViews();
		showPictureAddFragment();
		showLayoutSelector();
	}

	@Override
	public void onDestroy() {
		AppLog.info("CollageManagerSelectionActivity.onDestroy");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		AppLog.info("CollageManagerSelectionActivityonPause");
		super.onPause();
	}

	@Override
	public void onRestart() {
		AppLog.info("CollageManagerSelectionActivity.onRestart");
		super.onRestart();
	}

	@Override
	public void onResume() {
		AppLog.info("CollageManagerSelectionActivity.onResume");
		super.onResume();
	}

	@Override
	public void onStart() {
		AppLog.info("CollageManagerSelectionActivity.onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		AppLog.info("CollageManagerSelectionActivity.onStop");
		super.onStop();
	}

	@Override
	public void onImageSelected(Image image, int type, int position, List<Image> selectedList) {
		if (position < 0) {
			return;
		}
		selectedImages = selectedList;
		selectionPresenter.onImagesSelected(selectedList);
		if (selectedList.size() >= 2) {
			hintText.setText(getText(ResourceIds.SELECT_LAYOUT));
		} else {
			hintText.setText(getText(ResourceIds.SELECT_IMAGE_TEXT));
		}
	}

	@Override
	public void applyLayoutInfo(LayoutInfo layoutInfo) {
		Intent intent = new Intent(this, CollageManagerActivity.class);
		intent.putParcelableArrayListExtra("selected_images", (ArrayList<? extends Parcelable>) selectedImages);
		intent.putExtra("layout_info", layoutInfo);
		startActivity(intent);
	}
}
