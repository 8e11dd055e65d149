/*
 * Receives the finished bitmap after a segmentation or re-composite.
 */
package app.segmentation;

import android.graphics.Bitmap;

public interface SegmentationListener {
    public void onResult(Bitmap resultBitmap);
}
