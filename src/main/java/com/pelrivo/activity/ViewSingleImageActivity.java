/*
 * Full-screen viewer for one image whose URI string arrives in the "imageURI" intent extra. That
 * same string is reused for loading, sharing, deleting and editing. Glide loads the bitmap into
 * the image view, and three buttons open the editor, a delete confirmation or a share action.
 * onStart checks storage permission and registers with ImageListManager, and onStop unregisters,
 * so list events arrive only while the screen is started. Results come back through
 * onActivityResult after editing and through onImageDeleted after deletion; each refreshes the
 * image list and sets a result for the caller.
 */
package com.pelrivo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.imagelist.ImageListListener;
import app.imagelist.ImageListManager;
import app.media.model2.ImageInfo;
import app.media.model2.ImageSelection;
import app.media.canvas.AccessMethod;
import app.media.canvas.MediaAccessData;
import app.lifecycle.LifecycleEvent;
import app.media.library.util.PermissionHelper;
import app.media.library.util.ScreenTracker;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.editor.management.DeleteConfirmationDialog;
import app.resources2.ui.ScreenUtils;
import app.share.ShareUtils;
import app.util.ActivityUtils;
import app.util.AppLog;
import alvovan.res.SeekSizes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.util.activity.NoStatusBarActivity;
import com.visover.share.SharingInfo;

import java.util.List;

/**
 * Shows a single image in the image view
 */
public class ViewSingleImageActivity extends NoStatusBarActivity implements Animation.AnimationListener, ImageListListener,
        DeleteConfirmationDialog.DeleteConfirmationListener {

    /**
     * Both flags start true. When either is false, onPrepareOptionsMenu removes the matching save
     * or remove item.
     */
    public boolean canSaveImage = true;
    public boolean canRemoveImage = true;

    /**
     * Starts false. initActivity applies screen sizes only when it is true.
     */
    public boolean storageInitRequired = false;
    public String imageUri;
    public View mainLayout = null;
    public ImageView imageView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("ViewSingleImageActivity.onCreate");

        super.onCreate(savedInstanceState);

        ScreenTracker.getInstance().trackScreen("ViewSingleImageActivity", LifecycleEvent.ON_CREATE);

        setContentView(LayoutIds.activity_view_single_image);

        final Toolbar toolbar = findViewById(ViewIds.my_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mainLayout = findViewById(ViewIds.view_image_activity_main_layout);

        Intent intent = getIntent();
        imageUri = intent.getStringExtra("imageURI");

        imageView = findViewById(ViewIds.image_view_activity_image);
        // Builds a bitmap request that fits the image inside the view with a cross-fade. Any
        // Throwable from Glide is only logged, so the rest of the screen is still set up.
        try {
            RequestBuilder<Bitmap> img = Glide.with(this).asBitmap();
            img.load(imageUri);
            img = img.fitCenter();
            img = img.transition(BitmapTransitionOptions.withCrossFade());
            img.into(imageView);
        } catch (Throwable e) {
            AppLog.error("ViewSingleImageActivity.onCreate.GlideApp.with exception: " + e.toString());
        }
        ScreenUtils.setOrientation(this, -1);

        ProgressBar spinner = findViewById(ViewIds.image_process_spinner_progress);

        Button editButton = findViewById(ViewIds.imgEditButton);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageEditor();
            }
        });
        Button deleteButton = findViewById(ViewIds.imgDeleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });

        Button shareButton = findViewById(ViewIds.imgShareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageInfo imageInfo = ImageListManager.getInstance().getImageByUri(Uri.parse(imageUri), false);
                SharingInfo sharingInfo = new SharingInfo("image/*", ShareUtils.getUri(ViewSingleImageActivity.this, imageInfo) );
                ShareUtils.shareMultiple(ViewSingleImageActivity.this, new ImageSelection(imageInfo), sharingInfo);
            }
        });
    }

    public final void initActivity() {
        AppLog.debug("ViewImageActivity.initActivity");
        if(storageInitRequired) {
            SeekSizes.applyScreenSizes(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.info("ViewImageActivity.onActivityResult");
        // Request code 4 matches openImageEditor. A result of 2000 from the editor refreshes the
        // list and passes result 2 back to whoever opened this screen.
        if(requestCode == 4 && resultCode == 2000) {
            ImageListManager.getInstance().refresh();
            setResult(2);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        AppLog.info("ViewImageActivity.onDestroy");
        ScreenTracker.getInstance().trackScreen("ViewSingleImageActivity", LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without storage permission, any item other than home only triggers a new permission
        // request. Home still closes the screen.
        if(!PermissionHelper.hasStoragePermissions(this) && item.getItemId() != android.R.id.home) {
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(ResourceIds.app_name));
            return super.onOptionsItemSelected(item);
        }

        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostResume() {
        AppLog.info("ViewImageActivity.onPostResume");
        super.onPostResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(!canSaveImage) {
            menu.removeItem(ViewIds.option_save_image);
        }
        if(!canRemoveImage) {
            menu.removeItem(ViewIds.option_remove_image);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == PermissionHelper.REQUEST_STORAGE) {
            // initActivity runs only when PermissionHelper returns true for the storage request.
            // Other request codes go to the superclass.
            if(PermissionHelper.onPermissionsResult(this, mainLayout, requestCode, permissions, grantResults, getString(ResourceIds.app_name))) {
                initActivity();
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        AppLog.info("ViewImageActivity.onStart");
        super.onStart();

        // initActivity runs here when permission is already held, or later from
        // onRequestPermissionsResult once it is granted.
        boolean hasPermissions = PermissionHelper.hasStoragePermissions(this);
        if (hasPermissions) {
            AppLog.info("ViewImageActivity.onStart, Storage permissions have already been granted. Init application!");
            initActivity();
        }
        else {
            AppLog.info("ViewImageActivity.onStart, Storage permissions has NOT been granted. Requesting permissions.");
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(ResourceIds.app_name));
        }
        // The listener is added in onStart and removed in onStop, so registrations stay balanced
        // across start and stop cycles.
        ImageListManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        AppLog.info("ViewImageActivity.onStop");
        ImageListManager.getInstance().removeListener(this);
        super.onStop();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public final void openImageEditor() {
        Intent editImageIntent = new Intent(getApplicationContext(), ImageEditorActivity.class);
        Bundle editImageBundle = new Bundle();
        MediaAccessData editMediaAccessData = new MediaAccessData();
        // The editor receives the image by URI inside a MediaAccessData bundle, with
        // OverwriteOriginal set to false. Request code 4 links its result to onActivityResult.
        editMediaAccessData.setMediaUri(Uri.parse(imageUri));
        editMediaAccessData.setAccessMethod(AccessMethod.METHOD_BY_URI);
        editMediaAccessData.saveInstance(editImageBundle);
        editImageIntent.putExtra("com.media.common.data.MediaAccessData", editImageBundle);
        editImageIntent.putExtra("OverwriteOriginal", false);

        this.startActivityForResult(editImageIntent, 4);
    }

    @Override
    public void onItemChanged(int position) {
        AppLog.debug("ViewImageActivity.imageDeleted: " + position);
    }

    @Override
    public void onImageDeleted(ImageInfo imageInfo) {
        // RESULT_OK reports the deletion to the caller. The list is then refreshed and the screen
        // closes.
        setResult(Activity.RESULT_OK);
        ImageListManager.getInstance().refresh();
        // finish the activity
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onImagesDeleted(List<ImageInfo> listDeleted) {
        // Only single-image deletion is expected here, so the batch callback just logs.
        AppLog.error("ViewImageActivity.onImageListDeletionCompleted, shouldn't be called!");
    }

    @Override
    public void onListChanged() {

    }

    public final void showDeleteDialog() {
        // The dialog gets a selection containing only the current image, again looked up by URI at
        // click time.
        ImageInfo currentImage = ImageListManager.getInstance().getImageByUri(Uri.parse(imageUri), false);
        DeleteConfirmationDialog dialog = DeleteConfirmationDialog.newInstance(new ImageSelection(currentImage), true);
        dialog.showDialog(this);
    }
}
