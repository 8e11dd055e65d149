/*
 * Robolectric shadow that swaps GPUImage's offscreen rendering for a plain copy of the input.
 */
package app.segmentation;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test host has no OpenGL ES: offscreen rendering gives the image back as drawn, unfiltered.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        // Returns a new immutable ARGB_8888 copy whatever the filter or the recycle flag.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
