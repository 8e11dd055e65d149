/*
 * Contract for a crop surface: it fixes or frees the aspect ratio and returns the cropped bitmap.
 */
package app.editor;

import android.graphics.Bitmap;

public interface ImageCropper {
    void setAspectRatio(int x, int y);

    Bitmap getCroppedBitmap();
}
