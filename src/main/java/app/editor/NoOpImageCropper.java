/*
 * Placeholder cropper that ignores aspect ratios and returns null, so callers must handle a null
 * bitmap when no crop screen is registered.
 */
package app.editor;

import android.graphics.Bitmap;

public class NoOpImageCropper implements ImageCropper {
    @Override
    public void setAspectRatio(int x, int y) {

    }

    @Override
    public Bitmap getCroppedBitmap() {
        return null;
    }
}
