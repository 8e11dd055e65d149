/*
 * Lets the user pick an image from the device gallery, crop it to a rectangle or a circle, and add
 * the result to the editor. onActivityCreated calls initFragment, which reads the arguments,
 * builds the picker Config, binds the views and creates the adapter and the ImagePresenter.
 * onStart then loads the images, and it reloads them whenever the external image store reports a
 * change. The presenter reports back through the ImageView callbacks. A selection goes through
 * pushSelection to onImagesAdded, which hides the grid and loads the first chosen image into the
 * crop view. onApplyClicked turns the crop into a sticker backed by a PNG file, or, when the oval
 * shape is disabled, hands the bitmap to the host activity.
 */
package app.editor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.picker.listener.ImageClickListener;
import app.gallery.picker.listener.ImageSelectableListener;
import app.gallery.picker.model.EntryImage;
import app.gallery.picker.ui.images.ImageAdapter;
import app.gallery.picker.ui.images.ImageLoader;
import app.gallery.picker.ui.images.ImagePresenter;
import app.gallery.picker.ui.images.ImageView;
import app.imagepicker.core.listener.ImageSelectionListener;
import app.resource.StringResources;
import app.resource.picker.listener.ExitListener;
import app.resources9.ColorResources;
import app.sticker.AbstractSticker;
import app.sticker.DrawableSticker;
import app.util.AppLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gui.cropper.CropImageView;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;
import com.nguyenhoanglam.imagepicker.widget.ProgressWheel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PictureAddFragment extends AbstractMediaEditorFragment implements ImageView {
    public RecyclerView recyclerView;
    public ProgressWheel progressWheel;
    public CropImageView cropImageView;
    public ImageButton cropSquareButton;
    public ImageButton cropCircleButton;

    /**
     * presenter holds the ImageAdapter, which answers canSelect, getSelectedImages and handleBack
     * and fills the grid. pickerController is the ImagePresenter that loads images.
     */
    public ImageAdapter presenter;
    public ImagePresenter pickerController;
    /**
     * Created and registered in onStart, then unregistered and nulled in onStop, so each
     * start/stop cycle holds one registration.
     */
    public ContentObserver mediaObserver;
    public Handler handler;

    public Config config;
    /**
     * Set by pickerStateListener while handleBack runs. When true, onBackPressed consumes the
     * press instead of passing it to super. onResume resets it.
     */
    public boolean pendingClose = false;
    /**
     * The values from here down to segmentHeight are read from the arguments in initFragment. With
     * disableOval set, the crop is held to segmentWidth:segmentHeight.
     */
    public int nextScreen = 0;
    public boolean disableOval = false;
    public int segmentWidth;
    public int segmentHeight;

    /**
     * Only nextScreen is stored, so initFragment reads disableOval as false and both segment sizes
     * as 0, which are the Bundle defaults for missing keys.
     */
    public static PictureAddFragment newInstance(int nextScreen) {

        PictureAddFragment fragment = new PictureAddFragment();
        Bundle args = new Bundle();
        args.putInt("nextScreen", nextScreen);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * The key strings here must match exactly the ones initFragment reads; otherwise the values
     * fall back to false and 0.
     */
    public static PictureAddFragment newInstanceWithSegment(int nextScreen, boolean disableOval, int segmentWidth, int segmentHeight) {

        PictureAddFragment fragment = new PictureAddFragment();
        Bundle args = new Bundle();
        args.putInt("nextScreen", nextScreen);
        args.putBoolean("disableOval", disableOval);
        args.putInt("segmentatiotBgImageWidth", segmentWidth);
        args.putInt("segmentatiotBgImageHeight", segmentHeight);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Passed to presenter.handleBack. onRefresh sets pendingClose, so the following check in
     * onBackPressed returns true. onExit clears it, so the press falls through to super.
     */
    ExitListener pickerStateListener = new ExitListener() {
        @Override
        public void onRefresh() {
            pendingClose = true;
        }

        @Override
        public void onExit() {
            pendingClose = false;
        }
    };

    /**
     * Each item click is answered with presenter.canSelect().
     */
    public ImageSelectableListener touchListener = new ImageSelectableListener() {
        @Override
        public boolean onItemClick(View v, int position, boolean isSelected) {
            return presenter.canSelect();
        }
    };

    /**
     * Tapping an album loads that album's images into the grid, with the album's name passed
     * alongside.
     */
    public ImageClickListener selectionListener = new ImageClickListener() {
        @Override
        public void onAlbumClick(EntryImage pickedImage) {
            presenter.setImages(pickedImage.getImages(), pickedImage.getAlbumName());
        }
    };


    @Override
    public boolean onBackPressed() {
        // handleBack must run before the flag is read, because its listener is what sets or clears
        // pendingClose.
        presenter.handleBack(pickerStateListener);

        if (pendingClose) {
            return true;
        }

        return super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears any back state left from before the pause, so the next back press is judged
        // fresh.
        pendingClose = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is already set here, because onCreateView runs before onActivityCreated.
        // initFragment needs it for bindViews.
        initFragment(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs pickerController and config from initFragment, which has already run because
        // onActivityCreated comes before onStart.
        startPicker();
        // onStop nulls the handler, so it is recreated here. The observer delivers onChange on it,
        // and each change triggers a full reload.
        if (handler == null) handler = new Handler();
        mediaObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                startPicker();
            }
        };
        // With notifyForDescendants set to false, only changes reported for this exact URI trigger
        // the observer.
        getContext().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);


        // The circle button is highlighted only when the view is already OVAL and oval is allowed.
        // Otherwise the square button is highlighted, and with disableOval the ratio is fixed to
        // the segment size. performClick then runs the square listener, which switches the shape
        // only if it is not already RECTANGLE.
        if (cropImageView.getCropShape() == CropImageView.CropShape.OVAL && !disableOval) {
            highlightCircleButton();
        } else {
            highlightSquareButton();
            if (disableOval) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(segmentWidth, segmentHeight);
            }
            cropSquareButton.performClick();
        }

        editorController.setCurrentScreen(10);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The null check keeps a second onStop from unregistering twice.
        if (mediaObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
        }

        if (handler != null) {
            // Drops any queued onChange posts, so no reload runs after the fragment stops.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutRes.editor_picture_add_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onApplyClicked() {
        // getCroppedImage can return null. In that case nothing is added, but super.onApplyClicked
        // still runs.
        Bitmap cropped = cropImageView.getCroppedImage();
        Bitmap finalBitmap;
        if (cropped != null) {
            BitmapDrawable drawable;
            AbstractSticker sticker;

            if (cropImageView.getCropShape() == CropImageView.CropShape.OVAL) {
                // circleCrop always allocates a new bitmap, so the inequality holds and Glide's
                // memory cache is cleared each time an oval crop is applied.
                finalBitmap = circleCrop(cropped);

                if (finalBitmap != cropped) {
                    Glide.get(getContext()).clearMemory();
                }

                drawable = new BitmapDrawable(getResources(), finalBitmap);
                // The sticker carries both the in-memory drawable and the path of the PNG just
                // written.
                File file = saveBitmapToFile(finalBitmap);
                sticker = new DrawableSticker(drawable, file.getAbsolutePath());
                // Only for nextScreen 24 is the new sticker a watermark, and the selection is
                // cleared before it is added.
                if (nextScreen == 24) {
                    sticker.setWatermark(true);
                    editorController.getStickerEditor().clearSelection();
                }

                editorController.getStickerEditor().addSticker(sticker);
            } else {
                // A rectangle crop with oval allowed takes the cropped bitmap unchanged and builds
                // the sticker the same way the oval branch does.
                if (!disableOval) {
                    finalBitmap = cropped;

                    drawable = new BitmapDrawable(getResources(), finalBitmap);
                    File file = saveBitmapToFile(finalBitmap);
                    sticker = new DrawableSticker(drawable, file.getAbsolutePath());
                    if (nextScreen == 24) {
                        sticker.setWatermark(true);
                        editorController.getStickerEditor().clearSelection();
                    }

                    editorController.getStickerEditor().addSticker(sticker);

                } else {
                    // With disableOval no sticker is created. The bitmap goes to croppedListener,
                    // which is the host activity cast in initFragment.
                    if (cropped != null && croppedListener != null) {
                        croppedListener.onCropped(cropped);
                    }
                }
            }
        }

        // Runs on every branch, including a null crop.
        super.onApplyClicked();
    }

    @Override
    public void onCancelClicked() {
        super.onCancelClicked();
    }


    /**
     * Draws an opaque disk on a transparent ARGB_8888 bitmap of the same size, then draws the
     * source with SRC_IN, so only the pixels inside the disk keep the image. The centre is (w/2,
     * h/2) and the radius is w/2, all integer division. For a 200x200 crop that gives centre
     * (100,100) and radius 100, touching all four edges.
     */
    public Bitmap circleCrop(Bitmap bitmap) {

        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(finalBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Draw a circle
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return finalBitmap;
    }


    /**
     * Builds a fresh Config from fixed flags, Integer.MAX_VALUE, resource strings and an empty
     * image list. setupPresenter and startPicker read config, so this has to run first.
     */
    public final void buildConfig() {
        Resources resource = getContext().getResources();

        ArrayList<Image> previous = new ArrayList<>();

        config = new Config();
        config.z(false);
        config.J(false);
        config.B(true);
        config.R(true);
        config.I(Integer.MAX_VALUE);
        config.A(resource.getString(StringResources.imagepicker_action_done));
        config.E(resource.getString(StringResources.imagepicker_title_folder));
        config.F(resource.getString(StringResources.imagepicker_title_image));
        config.H(resource.getString(StringResources.imagepicker_msg_limit_images));
        config.O(SavePath.c);
        config.x(false);
        config.G(false);
        config.P(previous);
    }

    /**
     * Needs config from buildConfig and recyclerView from bindViews, which is why initFragment
     * calls them first. This fragment is registered with pickerController as its ImageView
     * receiver.
     */
    public final void setupPresenter() {

        // The current screen orientation is read once, when the adapter is created.
        presenter = new ImageAdapter(recyclerView,
                config,
                getResources().getConfiguration().orientation);
        presenter.setListeners(touchListener, selectionListener);
        presenter.setSelectionListener(new ImageSelectionListener() {
            @Override
            public void onImageSelected(Image image, int position, int maxCount, List<Image> totalImages) {

            }

            @Override
            public void onImageUnselected(Image image, List<Image> totalImages) {

            }

            @Override
            public void onSelectionChanged(List<Image> images) {
                // When config.u() returns false, a non-empty selection goes on at once through
                // pushSelection. One tap therefore opens the crop view, and an empty selection
                // does nothing.
                if (!config.u() && !images.isEmpty()) {
                    pushSelection();
                }
            }
        });

        pickerController = new ImagePresenter(new ImageLoader(getContext()));
        // Attaches this fragment as the ImageView, so load results come back through
        // onImagesLoaded, showLoading, onNoImages and onError.
        pickerController.attachView(this);
    }


    public final void startPicker() {
        // clearCache runs before every load, including the reloads triggered by the media
        // observer.
        pickerController.clearCache();
        pickerController.loadImages(config.s());
    }


    public File createImageFile(String path, String ext) {
        // A random UUID in the name keeps repeated saves into the same session directory from
        // replacing one another, for example img_<uuid>.png.
        String name = "img_" + UUID.randomUUID() + "." + ext;
        File file = new File(path, name);
        return file;
    }


    public final void pushSelection() {
        onImagesAdded(presenter.getSelectedImages());
    }

    public final void submitImages(List<Image> images, String savePath) {
        presenter.setImages(images, savePath);
    }

    public final void submitSelected(List<EntryImage> pickedImages) {
        presenter.setFolders(pickedImages);
    }

    @Override
    public void onImagesLoaded(List<Image> results, List<EntryImage> pickeds) {
        // config.s() chooses the path. When true, the folder list goes to setFolders; when false,
        // the flat image list goes to setImages with config.d() in the album-name slot.
        if (config.s()) {
            submitSelected(pickeds);
        } else {
            submitImages(results, config.d());
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // The progress wheel and the grid are never visible together.
        progressWheel.setVisibility(loading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNoImages() {
        AppLog.debug("ImageEditorPictureAddFragment.showEmpty");
    }

    @Override
    public void onImagesDeleted(List<Image> images) {
        AppLog.debug("ImageEditorPictureAddFragment.showCapturedImage");
    }

    @Override
    public void onImagesAdded(List<Image> images) {
        AppLog.debug("ImageEditorPictureAddFragment.finishPickImages");

        // Only the first selected image is used. An empty list leaves the grid as it is.
        if (images.size() > 0) {

            Image image = images.get(0);
            // Switches to crop mode: the grid and progress wheel are hidden, the crop view and
            // square button are shown, and the circle button appears only when oval is allowed.
            recyclerView.setVisibility(View.GONE);
            progressWheel.setVisibility(View.GONE);
            cropImageView.setVisibility(View.VISIBLE);
            cropSquareButton.setVisibility(View.VISIBLE);
            if (!disableOval) {
                cropCircleButton.setVisibility(View.VISIBLE);
            }

            // Loads the file at image.a() as a bitmap. The listener also hands it to
            // cropImageView.setImageBitmap, so the cropper holds it, while into() targets the
            // inner ImageView. Returning false lets Glide go on and set its target. On a load
            // failure the crop view stays empty.
            RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap();

            bitmapRequest.load(new File(image.a()));
            bitmapRequest.addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    cropImageView.setImageBitmap(resource);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            });
            bitmapRequest.into(cropImageView.getImageView());
        }
    }

    @Override
    public void onError(Throwable throwable) {

        String message = getString(StringResources.imagepicker_error_unknown);
        // A NullPointerException maps to the images-not-exist message. Any other throwable, or a
        // null one, gets the generic message.
        if (throwable != null && throwable instanceof NullPointerException) {
            message = getString(StringResources.imagepicker_error_images_not_exist);
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    public final void initFragment(Bundle savedInstanceState) {
        // Uses the "fragment_args" bundle from saved state when it is present, and otherwise falls
        // back to getArguments().
        Bundle arguments = savedInstanceState != null && savedInstanceState.containsKey("fragment_args")
                ? savedInstanceState.getBundle("fragment_args")
                : getArguments();

        // The host activity must implement CroppedBitmapListener, or this cast throws
        // ClassCastException.
        croppedListener = (CroppedBitmapListener) getActivity();
        nextScreen = arguments.getInt("nextScreen", 0);
        editorController.setDefaultScreen(nextScreen);
        disableOval = arguments.getBoolean("disableOval");
        segmentWidth = arguments.getInt("segmentatiotBgImageWidth");
        segmentHeight = arguments.getInt("segmentatiotBgImageHeight");

        // Order matters: the adapter built in setupPresenter needs both config from buildConfig
        // and recyclerView from bindViews.
        buildConfig();

        bindViews();

        setupPresenter();

        // Clears sticker selection in the editor while the picker is open.
        editorController.getStickerEditor().unselectAll();
    }

    public final void bindViews() {
        recyclerView = rootView.findViewById(ViewIds.imgEditorPicAddRecyclerView);
        progressWheel = rootView.findViewById(ViewIds.imgEditorPicAddProgressWheel);
        cropImageView = rootView.findViewById(ViewIds.imgEditorPicAddCropView);
        cropSquareButton = rootView.findViewById(ViewIds.imgEditorPicAddCropSquareBtn);
        cropSquareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only when the shape changes, so a repeated tap on the square button
                        // does nothing. With disableOval the ratio is locked to the segment size;
                        // otherwise it is free.
                        if (cropImageView.getCropShape() != CropImageView.CropShape.RECTANGLE) {
                            cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);

                            if (disableOval) {
                                cropImageView.setFixedAspectRatio(true);
                                cropImageView.setAspectRatio(segmentWidth, segmentHeight);
                            } else {
                                cropImageView.setFixedAspectRatio(false);
                            }

                            highlightSquareButton();
                        }
                    }
                });


        cropCircleButton = rootView.findViewById(ViewIds.imgEditorPicAddCropCircleBtn);
        cropCircleButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The circle is always fixed at 1:1, so the oval is a true circle,
                        // matching the radius circleCrop uses.
                        if (cropImageView.getCropShape() != CropImageView.CropShape.OVAL) {
                            cropImageView.setCropShape(CropImageView.CropShape.OVAL);

                            cropImageView.setFixedAspectRatio(true);
                            cropImageView.setAspectRatio(1, 1);

                            highlightCircleButton();
                        }
                    }
                });
    }


    /**
     * Tints the chosen button's drawable blue with SRC_ATOP and clears the other button's tint, so
     * only one of the two shows as active.
     */
    public final void highlightSquareButton() {
        int highlightColor = ContextCompat.getColor(getContext(), ColorResources.design_blue);

        cropSquareButton.getDrawable().setColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP);
        cropCircleButton.getDrawable().clearColorFilter();
    }

    public final void highlightCircleButton() {
        int highlightColor = ContextCompat.getColor(getContext(), ColorResources.design_blue);

        cropCircleButton.getDrawable().setColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP);
        cropSquareButton.getDrawable().clearColorFilter();
    }


    public interface CroppedBitmapListener {
        void onCropped(Bitmap bitmap);
    }


    /**
     * Assigned in initFragment from the host activity. onApplyClicked uses it only when
     * disableOval is set.
     */
    public CroppedBitmapListener croppedListener = null;

    /**
     * Writes a PNG into the editor session directory under a random name; the quality value of 100
     * has no effect on lossless PNG. On IOException the stack trace is printed and the File is
     * still returned, so the caller gets a path either way.
     */
    public final File saveBitmapToFile(Bitmap finalBitmap) {
        String path = editorController.getSession().getDirectory().getAbsolutePath();
        File file = createImageFile(path, "png");

        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }
}
