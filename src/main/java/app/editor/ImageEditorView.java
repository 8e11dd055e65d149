/*
 * Holds the state of one image editing session: project info, stickers, config and the current
 * full-size bitmap. The bitmap is kept in LiveData so fragments can observe it. Each constructor
 * sets up project storage and a segmentation editor, reads the config from
 * ImageEditorConfigHolder, and then decodes the project file into the current bitmap. The Bundle
 * constructor first rebuilds the project, stickers, filters and config from saved state. The
 * viewer and cropper start as no-op objects until screens register real ones. Replacing the
 * current bitmap recycles the previous one and rebuilds a small thumbnail.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.editor.config.EditorConfig;
import app.editor.storage.ProjectStorage;
import gpuimage.filter.Rotation;
import app.media.core.mediatype.MediaTypes;
import app.bitmap.BitmapUtil;
import app.media.model2.ExifData;
import app.media.model2.ImageInfo;
import app.resources9.MediaEditorBase;
import app.segmentation.editor.DefaultSegmentationEditor;
import app.segmentation.editor.SegmentationEditor;
import app.sticker.ImageStickerList;
import app.sticker.Sticker;
import app.util.AppLog;
import app.util.PixelUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageEditorView extends MediaEditorBase implements ImageEditor {
    public ImageInfo project = null;
    /**
     * Starts as a no-op, so viewer calls made before a real viewer registers have no effect.
     */
    public ImageViewer imageViewer = new NoOpImageViewer();
    /**
     * Starts as a no-op; CropFragment registers itself here and puts a new no-op back when it
     * detaches.
     */
    public ImageCropper imageCropper = new NoOpImageCropper();
    public SegmentationEditor segmentationView;
    public EditorConfig config = null;
    /**
     * Owns the current full-size bitmap. setCurrentBitmap recycles the previous value, so
     * observers must not keep using an older bitmap after a change.
     */
    public MutableLiveData<Bitmap> bitmapHolder = new MutableLiveData<>();
    /**
     * Emptied by setCurrentBitmap each time the current bitmap is replaced.
     */
    public final Map<Object, Bitmap> bitmapCache = new HashMap<>();

    public ImageEditorView(final Context context, Bundle bundle) {
        super(context);
        sessionStore = new ProjectStorage(context);
        segmentationView = new DefaultSegmentationEditor(context);

        // A null provider in ImageEditorConfigHolder makes this call throw, so the holder must be
        // filled before either constructor runs.
        this.config = ImageEditorConfigHolder.getConfig().getConfig();

        // restoreState rebuilds the project from the bundle, so it must come before
        // loadProjectBitmap, which reads project.fullPath.
        restoreState(context, bundle);

        loadProjectBitmap();
    }

    public ImageEditorView(final Context context, ImageInfo project) {
        super(context);
        this.project = project;
        // Without saved state, the sticker list starts empty here instead of being restored.
        this.stickers = new ImageStickerList();
        sessionStore = new ProjectStorage(context);
        segmentationView = new DefaultSegmentationEditor(context);
        this.config = ImageEditorConfigHolder.getConfig().getConfig();
        // init runs only after project and stickers are assigned, the same order restoreState
        // uses.
        init();

        loadProjectBitmap();
    }

    /**
     * Writes the project, stickers, filter state and config to the bundle. restoreState reads them
     * back, and the config uses the same key in both methods.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        this.project.writeToBundle(bundle);
        this.stickers.saveFileState(this.context, null, bundle);
        filterEditor.saveState(bundle);
        // The config goes into its own nested Bundle so restoreState can detect when it is absent
        // and keep the config read from the holder.
        if (config != null) {
            Bundle confBundle = new Bundle();
            config.saveState(confBundle);
            bundle.putBundle("ImageEditorConfig.Bundle.Key", confBundle);
        }
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // A fresh ImageInfo is filled from the bundle, so the project always reflects the saved
        // state.
        this.project = new ImageInfo();
        this.project.readFromBundle(bundle);
        this.stickers = new ImageStickerList();
        this.stickers.restoreFileState(context, null, bundle);
        // init runs once project and stickers exist again, and before the filter editor restores
        // its state.
        init();
        filterEditor.restoreState(context,bundle);
        Bundle confBundle = bundle.getBundle("ImageEditorConfig.Bundle.Key");
        if (confBundle != null) {
            // When called from the Bundle constructor, config was already read from the holder, so
            // saved settings are applied on top of it.
            config.restoreState(context, confBundle);
        }

    }

    @Override
    public int getLayerCount() {
        return 2;
    }

    @Override
    public Size getImageSize() {
        return project.getSize();
    }

    /**
     * Decodes the project file, passing the larger screen side as the target size; for example, a
     * 1080x2400 screen gives 2400. It then applies the EXIF rotation when its media type qualifies
     * and publishes the result through setCurrentBitmap, which also recycles any earlier bitmap.
     */
    public final void loadProjectBitmap() {
        Bitmap openCurrentBitmap =  BitmapUtil.decodeSampledFile(new File(project.fullPath), Math.max(PixelUtil.getScreenWidth(), PixelUtil.getScreenHeight()));

        MediaTypes.MediaTypeInfo mediaType = MediaTypes.getMediaTypeInfo(project.fullPath);
        // EXIF rotation is only applied for media type 231
        boolean needRotate = mediaType != null && mediaType.type == 231;
        ExifData exifData = null;
        // EXIF data is read only when rotation applies; otherwise exifData stays null and the
        // bitmap is published unrotated.
        if (needRotate) {
            exifData = project.loadExifData();
        }
        // A rotation of 0 skips the copy entirely.
        if (exifData != null && exifData.getRotationDegrees() > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(exifData.getRotationDegrees());
            // Rotating by 90 degrees swaps the dimensions, so a 4000x3000 source gives a 3000x4000
            // result.
            Bitmap rotatedBitmap = Bitmap.createBitmap(openCurrentBitmap, 0, 0, openCurrentBitmap.getWidth(), openCurrentBitmap.getHeight(), matrix, false);
            // createBitmap can return the source itself. The source is recycled only when a
            // distinct copy exists; otherwise the bitmap about to be published would be destroyed.
            if (openCurrentBitmap != rotatedBitmap) {
                openCurrentBitmap.recycle();
                openCurrentBitmap = rotatedBitmap;
            }
        }

        this.setCurrentBitmap(openCurrentBitmap);
    }

    /**
     * The scale value is used as an angle in degrees, cut to an int and forwarded to the viewer as
     * a rotation; for example, 90.7 becomes 90.
     */
    @Override
    public void setScale(float scale) {
        AppLog.debug("ImageEditor.rotate: " + scale);
        ImageViewer imageViewer = this.imageViewer;
        if (imageViewer != null) {
            imageViewer.setRotation(Rotation.fromDegrees((int) scale));
        }
    }

    @Override
    public String getPersistName() {
        return "ImageEditor";
    }

    @Override
    public ImageViewer getImageViewer() {
        return imageViewer;
    }

    @Override
    public SegmentationEditor getSegmentationView() {
        return this.segmentationView;
    }

    /**
     * Reads the LiveData value directly, so it reflects setCurrentBitmap at once, before observers
     * are notified.
     */
    @Override
    public Bitmap getCurrentBitmap(){
        return bitmapHolder.getValue();
    }

    @Override
    public ImageCropper getImageCropper() {
        return imageCropper;
    }

    @Override
    public EditorConfig getEditorConfig() {
        return config;
    }

    @Override
    public ImageInfo getProject() {
        return project;
    }

    @Override
    public void setImageViewer(ImageViewer imageViewer) {
        // The viewer must be non-null, because its class name is logged before it is stored.
        AppLog.debug("ImageEditor.setImageViewer: " + imageViewer.getClass().getSimpleName());
        this.imageViewer = imageViewer;
    }

    /**
     * Must run on the main thread, because MutableLiveData.setValue requires it.
     */
    @Override
    public void setCurrentBitmap(Bitmap bitmap) {
        AppLog.debug("ImageEditor.setCurrentBitmap");

        // The old bitmap is captured before the new one is published so it can be recycled
        // afterwards. It is left alone when it is the same object, null or already recycled, so
        // setting the same bitmap twice keeps it alive.
        Bitmap toDrop = bitmapHolder.getValue();
        bitmapHolder.setValue(bitmap);

        if (toDrop != bitmap && toDrop != null && !toDrop.isRecycled()) {
            toDrop.recycle();
        }

        bitmapCache.clear();
        // The thumbnail in the inherited bitmap field is rebuilt from the new bitmap, with both
        // dimensions taken from 64 dp converted to pixels.
        this.bitmap = BitmapUtil.resizeBitmap(bitmap, PixelUtil.dpIntToPx(context, 64), PixelUtil.dpIntToPx(context, 64), 1);
    }

    @Override
    public void observeCurrentBitmap(LifecycleOwner lifecycleOwner, Observer<Bitmap> observer) {
        // The observer is tied to the owner's lifecycle, and LiveData delivers the latest bitmap
        // to it once it is active.
        bitmapHolder.observe(lifecycleOwner, observer);
    }

    @Override
    public void setImageCropper(ImageCropper imageCropper) {
        // The cropper must be non-null, because its class name is logged before it is stored.
        AppLog.debug("ImageEditor.setImageCropper: " + imageCropper.getClass().getSimpleName());
        this.imageCropper = imageCropper;
    }

    /**
     * The sticker callbacks only log and change no state.
     */
    @Override
    public void onStickersChanged() {
        AppLog.debug("ImageEditor.onStickerListUpdated");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        AppLog.debug("ImageEditor.onStickerDeleted");
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        AppLog.debug("ImageEditor.onCurrentStickerChanged");
    }

}
