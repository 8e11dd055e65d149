/*
 * Picker screen that reads its Config from the intent, loads device images through ImagePresenter
 * once storage permission is held, and shows them in one ImageAdapter either as albums or as one
 * flat list, depending on config.s(). onCreate builds the views, adapter and presenter; onResume
 * checks permission each time and reloads; the presenter then answers through showLoading,
 * onImagesLoaded, onNoImages or onError. Selection changes refresh the toolbar, and
 * finishPickImages returns the adapter's selection. Back walks from an album's images to the album
 * list while albums are loaded, otherwise it cancels.
 */
package com.picker.core.ui.album;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.picker.listener.ImageClickListener;
import app.gallery.picker.model.EntryImage;
import app.gallery.picker.ui.images.ImageAdapter;
import app.gallery.picker.ui.images.ImageLoader;
import app.gallery.picker.ui.images.ImagePresenter;
import app.gallery.picker.ui.images.ImageView;
import app.imagepicker.core.listener.ImageSelectionListener;
import app.imagepicker.core.ui.picker.PickerView;
import app.resource.StringResources;
import app.resource.picker.ImageIds;
import app.resource.picker.LayoutIds;
import app.resource.picker.helper.PermissionHelper;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar;
import com.nguyenhoanglam.imagepicker.widget.ProgressWheel;
import com.nguyenhoanglam.imagepicker.widget.SnackBarView;
import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Image picker screen started by AlbumPicker: device images as albums or one list; the picked
 * images go back under "ImagePickerImages" with the config under "ImagePickerConfig". In single
 * mode the first pick returns at once.
 */
public class AlbumPickerActivity extends NoStatusBarActivity implements ImageView, PickerView {
    private Config config;
    private ImagePickerToolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressWheel progressWheel;
    private View emptyView;
    private SnackBarView snackBarView;
    private ImageAdapter adapter;
    private ImagePresenter presenter;
    /**
     * Filled by onImagesLoaded and needed by onBackPressed; null until the first load arrives.
     */
    private List<EntryImage> albums;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        // Without a config every later line would fail, so the screen closes before any view is
        // set up and the early return skips the rest.
        if (config == null) {
            finish();
            return;
        }
        setContentView(LayoutIds.imagepicker_activity_picker);
        toolbar = (ImagePickerToolbar) findViewById(ImageIds.toolbar);
        recyclerView = (RecyclerView) findViewById(ImageIds.recyclerView);
        progressWheel = (ProgressWheel) findViewById(ImageIds.progressWheel);
        emptyView = findViewById(ImageIds.layout_empty);
        snackBarView = (SnackBarView) findViewById(ImageIds.snackbar);
        progressWheel.setBarColor(config.g());
        findViewById(ImageIds.container).setBackgroundColor(config.a());

        // The orientation is handed over so the adapter can lay out the grid for the current
        // screen shape.
        adapter = new ImageAdapter(recyclerView, config, getResources().getConfiguration().orientation);
        adapter.setSelectionListener(new ImageSelectionListener() {
            @Override
            public void onSelectionChanged(List<Image> selection) {
                updateToolbar();
                // When config.u() is false, the first non-empty selection ends the picker at once;
                // a change back to empty does not.
                if (!config.u() && !selection.isEmpty()) {
                    finishPickImages();
                }
            }

            @Override
            public void onImageSelected(Image image, int position, int total, List<Image> selection) {
            }

            @Override
            public void onImageUnselected(Image image, List<Image> selection) {
            }
        });
        adapter.setListeners(new app.gallery.picker.listener.ImageSelectableListener() {
            @Override
            public boolean onItemClick(View view, int position, boolean isSelected) {
                // Whether a tap may select is left entirely to the adapter's canSelect().
                return adapter.canSelect();
            }
        }, new ImageClickListener() {
            @Override
            public void onAlbumClick(EntryImage album) {
                // Opening an album swaps the adapter's contents for that album's images and puts
                // its name in the toolbar.
                showImages(album.getImages(), album.getAlbumName());
            }
        });
        presenter = new ImagePresenter(new ImageLoader(this));
        // Attached here and detached in onDestroy, so presenter callbacks only reach a live
        // activity.
        presenter.attachView(this);

        toolbar.a(config);
        // The toolbar's back button goes through onBackPressed, so it follows the same
        // album-or-cancel rule as the system back.
        toolbar.setOnBackClickListener(v -> onBackPressed());
        toolbar.setOnDoneClickListener(v -> finishPickImages());
    }

    @Override
    public void onResume() {
        super.onResume();
        // One array serves both request paths, with request code 10002 that
        // onRequestPermissionsResult matches.
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.checkPermission(this, permissions[0], new PermissionHelper.Callback() {
            @Override
            public void onPermissionGranted() {
                // Runs on every resume with permission, so images changed while away show up; the
                // reload also lands the user back on the album list when config.s() is true.
                presenter.clearCache();
                presenter.loadImages(config.s());
            }

            @Override
            public void onPermissionDisabled() {
                // The message carries an action that opens this app's settings page.
                snackBarView.g(StringResources.imagepicker_msg_no_write_external_storage_permission,
                        v -> PermissionHelper.openAppSettings(AlbumPickerActivity.this));
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                // Both cases ask again with the same code; only a denial is handled in
                // onRequestPermissionsResult.
                PermissionHelper.requestPermissions(AlbumPickerActivity.this, permissions, 10002);
            }

            @Override
            public void onNeedPermission() {
                PermissionHelper.requestPermissions(AlbumPickerActivity.this, permissions, 10002);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without storage access there is nothing to pick, so the picker closes.
        if (requestCode == 10002 && !PermissionHelper.hasGranted(grantResults)) {
            finish();
        }
    }

    private void showImages(List<Image> images, String title) {
        adapter.setImages(images, title);
        // Called after setImages so the toolbar reads the new title and selection.
        updateToolbar();
    }

    private void updateToolbar() {
        // Example: with config.u() true and no always-show flag, done is hidden while nothing is
        // picked and appears after the first pick.
        toolbar.setTitle(adapter.getTitle());
        toolbar.d(config.isAlwaysShowDoneButton() || (config.u() && !adapter.getSelectedImages().isEmpty()));
        toolbar.c(false);
    }

    private void finishPickImages() {
        Intent intent = new Intent();
        // The selection is copied into a new ArrayList because putParcelableArrayListExtra takes
        // an ArrayList.
        intent.putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>(adapter.getSelectedImages()));
        // The config is echoed back so the caller can read its settings, such as the request code,
        // alongside the result.
        intent.putExtra("ImagePickerConfig", config);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns to the album list only in album mode, while an album's images are shown and
        // albums have loaded; any other case cancels with no images.
        if (config.s() && !adapter.isShowingFolders() && albums != null) {
            adapter.setFolders(albums);
            updateToolbar();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // While loading, the list is hidden, and the empty view is hidden in both states so
        // onNoImages alone decides when it shows.
        progressWheel.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onImagesLoaded(List<Image> images, List<EntryImage> albums) {
        // Kept even in flat-list mode, where onBackPressed never uses it.
        this.albums = albums;
        if (config.s()) {
            adapter.setFolders(albums);
            updateToolbar();
        } else {
            // Flat-list mode shows every image under the title from config.d().
            showImages(images, config.d());
        }
    }

    @Override
    public void onImagesAdded(List<Image> images) {
    }

    @Override
    public void onImagesDeleted(List<Image> images) {
    }

    @Override
    public void onNoImages() {
        // Hides both the spinner and the list so only the empty view remains.
        progressWheel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        // A NullPointerException maps to the missing-images message, anything else to the generic
        // one; the screen stays open either way.
        Toast.makeText(this, throwable instanceof NullPointerException
                ? StringResources.imagepicker_error_images_not_exist : StringResources.imagepicker_error_unknown,
                Toast.LENGTH_SHORT).show();
    }
}
