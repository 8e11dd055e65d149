/*
 * Contract that editor screens use to reach the shared editing state. That state is the current
 * bitmap, which can also be observed through LiveData, the project info and the configuration. It
 * also holds the viewer and cropper components, which screens register and later replace.
 */
package app.editor;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.editor.config.EditorConfig;
import app.media.model2.ImageInfo;
import app.resources9.MediaEditor;
import app.segmentation.editor.SegmentationEditor;

public interface ImageEditor extends MediaEditor {
    SegmentationEditor getSegmentationView ();

    Bitmap getCurrentBitmap();

    ImageCropper getImageCropper();

    ImageInfo getProject();

    void setImageViewer(ImageViewer imageViewer);

    void setCurrentBitmap(Bitmap bitmap);

    void observeCurrentBitmap(LifecycleOwner owner, Observer<Bitmap> observer);

    void setImageCropper(ImageCropper imageCropper);

    ImageViewer getImageViewer();

    EditorConfig getEditorConfig();
}
