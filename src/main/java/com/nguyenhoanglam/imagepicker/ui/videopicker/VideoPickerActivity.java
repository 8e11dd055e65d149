/*
 * Shows a picker screen for device videos. It reads a Config from the launching intent and builds
 * two collaborators: a VideoPickerPresenter that drives the RecyclerView and holds the selection,
 * and a VideoLoader that fetches videos and reports back through the VideoPickerView callbacks.
 * Loading starts from onResume once storage permission is granted, and starts again whenever the
 * registered ContentObserver reports a media change. The camera button asks for camera permission
 * and launches a capture, whose result goes back to the loader through onActivityResult. A
 * finished pick returns the videos and the config as RESULT_OK, while back presses go through the
 * presenter, which may cancel the picker.
 */
package com.nguyenhoanglam.imagepicker.ui.videopicker;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.picker.ImageIds;
import app.resource.picker.LayoutIds;
import app.resource.StringResources;
import app.resource.picker.helper.CameraUtils;
import app.resource.picker.helper.Logger;
import app.resource.picker.helper.PermissionHelper;
import app.resource.picker.listener.BucketListener;
import app.resource.picker.listener.ExitListener;
import app.resource.picker.listener.ItemSelectListener;
import app.resource.picker.listener.VideoLoadListener;
import app.resource.picker.model.Bucket;
import app.resource.picker.ui.presenter.VideoFetcher;
import app.resource.picker.ui.presenter.VideoLoader;
import app.resource.picker.ui.presenter.VideoPickerPresenter;
import app.resource.picker.ui.presenter.VideoPickerView;

import com.media.video.data.VideoInfo;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar;
import com.nguyenhoanglam.imagepicker.widget.ProgressWheel;
import com.nguyenhoanglam.imagepicker.widget.SnackBarView;
import com.util.activity.NoStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoPickerActivity extends NoStatusBarActivity implements VideoPickerView
{
    /**
     * Used only by onRequestPermissionsResult to log permission outcomes.
     */
    Logger logger = Logger.getInstance();

    /**
     * A tap on a grid item is allowed only while presenter.canSelect() returns true; the view,
     * position and isSelected arguments are ignored. presenter is created in initPresenter before
     * this listener is handed to it, so it is non-null when a click arrives.
     */
    private ItemSelectListener itemSelectListener = new ItemSelectListener() {
        @Override
        public boolean onItemClick(View v, int position, boolean isSelected) {
            return presenter.canSelect();
        }
    };

    /**
     * Opening a bucket replaces the shown list with that bucket's videos and passes its name along
     * as the presenter's name for the list.
     */
    private BucketListener bucketListener = new BucketListener() {
        @Override
        public void onBucketClick(Bucket bucket) {
            showVideos(bucket.getVideos(), bucket.getName());
        }
    };

    private VideoPickerPresenter presenter;
    private ImagePickerToolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressWheel progressWheel;
    private View emptyView;

    /**
     * Both are created lazily in onStart and released in onDestroy; they are null outside that
     * window.
     */
    private Handler handler;
    private ContentObserver mediaObserver;

    private Config config;

    private VideoLoader videoLoader;
    private SnackBarView snackBarView;

    /**
     * Toolbar click handlers, attached in initToolbar. Back goes through onBackPressed so that
     * presenter.handleBack chooses between refreshing and exiting.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VideoPickerActivity.this.onBackPressed();
        }
    };

    private View.OnClickListener cameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestCameraPermission();
        }
    };

    private View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            submitSelection();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a launching intent there is no config to read, so the activity closes before
        // inflating its layout.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // Precondition: the intent carries the Config under "ImagePickerConfig". It is
        // dereferenced at once, and every later step reads from it.
        config = intent.getParcelableExtra("ImagePickerConfig");
        if (config.t()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(LayoutIds.imagepicker_activity_picker);

        // Order matters: initViews finds the RecyclerView that initPresenter hands to the
        // presenter, and the listeners set in initToolbar call into the presenter and the loader.
        initViews();
        initPresenter();
        initToolbar();
    }

    private void initViews() {
        toolbar = (ImagePickerToolbar) findViewById(ImageIds.toolbar);
        recyclerView = (RecyclerView) findViewById(ImageIds.recyclerView);
        progressWheel = (ProgressWheel) findViewById(ImageIds.progressWheel);
        emptyView = findViewById(ImageIds.layout_empty);
        snackBarView = (SnackBarView) findViewById(ImageIds.snackbar);

        Window window = getWindow();
        // setStatusBarColor exists only from Lollipop on, so older devices skip the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(config.l());
        }

        progressWheel.setBarColor(config.g());

        View container = findViewById(ImageIds.container);
        container.setBackgroundColor(config.a());
    }

    private void initPresenter() {
        // The presenter gets the orientation at creation; later changes arrive through
        // onConfigurationChanged.
        presenter = new VideoPickerPresenter(recyclerView, config, getResources().getConfiguration().orientation);
        presenter.setListeners(itemSelectListener, bucketListener);
        // After every selection change the toolbar is refreshed. When config.u() is false, the
        // first non-empty selection is submitted at once instead of waiting for the done button.
        presenter.setVideoSelectionListener(new VideoLoadListener() {
            @Override
            public void onSelectionUpdate(List<VideoInfo> videos) {
                updateToolbar();
                if (!config.u() && !videos.isEmpty()) {
                    submitSelection();
                }
            }
        });

        // The loader is bound to this activity as its view, so results come back through
        // showLoading, showEmpty, showError, showFetchCompleted and finishPickVideos; onDestroy
        // detaches it.
        videoLoader = new VideoLoader(new VideoFetcher(this));
        videoLoader.attachView(this);
    }

    private void initToolbar() {
        toolbar.a(config);
        toolbar.setOnBackClickListener(backClickListener);
        toolbar.setOnCameraClickListener(cameraClickListener);
        toolbar.setOnDoneClickListener(doneClickListener);
    }

    @Override
    public void showFetchCompleted(List<VideoInfo> videos, List<Bucket> buckets) {
        // config.s() chooses the layout. When it is true the buckets are shown; otherwise the flat
        // list of videos is shown with config.d() as its name. The same flag is passed to
        // loadVideos in startLoadingVideos.
        if (config.s()) {
            showSelectedImages(buckets);
        } else {
            showVideos(videos, config.d());
        }
    }

    /**
     * Shared by the first fetch and by bucket clicks. The toolbar is updated afterwards because
     * its title and button states come from the presenter's new contents.
     */
    private void showVideos(List<VideoInfo> videos, String name) {
        presenter.setVideos(videos, name);
        updateToolbar();
    }

    /**
     * Pulls the title, done-button state and camera state from the presenter. It is called after
     * any change to what the presenter shows or has selected.
     */
    private void updateToolbar() {
        toolbar.setTitle(presenter.getTitle());
        toolbar.d(presenter.isShowDoneButton());
        toolbar.c(presenter.isShowCamera());
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The progress wheel and the list are mutually exclusive, and the empty view is always
        // hidden here; only showEmpty makes it visible.
        progressWheel.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        progressWheel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        String defaultMsg = getString(StringResources.imagepicker_error_unknown);
        // A NullPointerException gets the images-not-exist message. Any other throwable, or null,
        // gets the generic message, because instanceof is already false for null.
        Toast.makeText(this, throwable != null && throwable instanceof NullPointerException ? getString(StringResources.imagepicker_error_images_not_exist) : defaultMsg, Toast.LENGTH_SHORT).show();
    }

    private void submitSelection() {
        // Hands the presenter's current selection to the loader. It is shared by the done button
        // and by the auto-submit in initPresenter.
        videoLoader.onDoneSelectVideos(presenter.getSelectedVideos());
    }

    private void showSelectedImages(List<Bucket> buckets) {
        presenter.setFolders(buckets);
        updateToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times. The null checks create the handler and register the observer
        // only once, until onDestroy clears them.
        if (handler == null) {
            handler = new Handler();
        }
        if (mediaObserver == null) {
            // A change under the external images URI reloads on the handler's thread, and
            // startLoadingVideos aborts any running load first. With notifyForDescendants false,
            // only notifications for that exact URI are delivered.
            mediaObserver = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    startLoadingVideos();
                }
            };
            ContentResolver cr = this.getContentResolver();
            cr.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);
        }
    }

    @Override
    public void finishPickVideos(List<VideoInfo> videos) {
        Intent intent = new Intent();
        // The cast requires the list passed in to be an ArrayList; any other List type throws
        // ClassCastException. The config is sent back alongside the videos.
        intent.putParcelableArrayListExtra("ImagePickerVideos", (ArrayList<? extends Parcelable>) videos);
        intent.putExtra("ImagePickerConfig", config);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.changeOrientation(newConfig.orientation);
    }

    @Override
    public void onBackPressed() {
        // onRefresh only updates the toolbar. onExit closes the picker with RESULT_CANCELED and no
        // result data.
        presenter.handleBack(new ExitListener() {
            @Override
            public void onRefresh() {
                updateToolbar();
            }

            @Override
            public void onExit() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 20001 is the request code passed to captureVideo in startVideoCapture. Cancelled
        // captures and other request codes are ignored.
        if (requestCode == 20001 && resultCode == RESULT_OK) {
            videoLoader.finishCaptureVideo(this, intent, config);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoLoader != null) {
            // Stops any load in progress and detaches the view, so the loader no longer calls back
            // into a destroyed activity. After that the observer is unregistered and pending
            // handler messages are dropped.
            videoLoader.abortLoading();
            videoLoader.detachView();
        }
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The storage check runs on every resume. Returning from settings or a permission dialog
        // therefore starts loading once access is granted, and a resume with permission already
        // granted reloads.
        requestStoragePermission();
    }


    // 카메라 허가 요청 처리
    private void requestCameraPermission() {
        final String[] permissions = new String[] { Manifest.permission.CAMERA };
        // If permission is granted, the capture starts. If it is disabled, a snackbar offers an
        // action that opens the app settings. In both other cases the permission is requested with
        // code 10003, which onRequestPermissionsResult answers.
        PermissionHelper.checkPermission(this, Manifest.permission.CAMERA, new PermissionHelper.Callback() {
            @Override
            public void onPermissionGranted() {
                startVideoCapture();
            }

            @Override
            public void onPermissionDisabled() {
                snackBarView.g(StringResources.imagepicker_msg_no_camera_permission, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionHelper.openAppSettings(VideoPickerActivity.this);
                    }
                });
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                PermissionHelper.requestPermissions(VideoPickerActivity.this, permissions, 10003);
            }

            @Override
            public void onNeedPermission() {
                PermissionHelper.requestPermissions(VideoPickerActivity.this, permissions, 10003);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request codes match those used in requestStoragePermission (10002) and
        // requestCameraPermission (10003).
        switch (requestCode) {
            case 10002:
                if (PermissionHelper.hasGranted(grantResults)) {
                    logger.debug("Write External permission granted");
                    startLoadingVideos();
                    break;
                } else {
                    // grantResults can be empty when the request is interrupted, so the first
                    // result is read only when one is present.
                    logger.warn("Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                    finish();
                }
            case 10003:
                if (PermissionHelper.hasGranted(grantResults)) {
                    logger.debug("Camera permission granted");
                    startVideoCapture();
                } else {
                    logger.warn("Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
                }
                break;
            default:
                logger.debug("Got unexpected permission result: " + requestCode);
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void startVideoCapture() {
        // Without an available camera the tap does nothing.
        if (!CameraUtils.checkCameraAvailability(this)) return;

        // 20001 comes back as the requestCode in onActivityResult.
        videoLoader.captureVideo(this, config, 20001);
    }

    private void startLoadingVideos() {
        // Aborting first means a reload from the observer or from onResume never runs alongside an
        // earlier load.
        videoLoader.abortLoading();
        videoLoader.loadVideos(config.s());
    }

    private void requestStoragePermission() {
        final String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // Same flow as the camera request, but with code 10002; a granted permission starts
        // loading at once.
        PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.Callback() {
            @Override
            public void onPermissionGranted() {
                startLoadingVideos();
            }

            @Override
            public void onPermissionDisabled() {
                snackBarView.g(StringResources.imagepicker_msg_no_write_external_storage_permission, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionHelper.openAppSettings(VideoPickerActivity.this);
                    }
                });
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                PermissionHelper.requestPermissions(VideoPickerActivity.this, permissions, 10002);
            }

            @Override
            public void onNeedPermission() {
                PermissionHelper.requestPermissions(VideoPickerActivity.this, permissions, 10002);
            }
        });
    }
}
