/*
 * Blurs in two passes run as a group, the first stepping along x and the second along y, both with
 * the same blur size. setBlurSize on the group forwards the value to both passes, and
 * saveState/restoreState keep it in a Bundle under one key. Each pass turns blur size into a
 * per-texel step only once its program is initialized and its output size is known. Because of
 * that, the order of init, resizing and setBlurSize calls does not matter.
 */
package gpuimage.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Bundle;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/**
 * Gaussian blur in two passes, horizontal then vertical, with the GPUImage library's 9-tap
 * shaders. blurSize scales the distance between the taps.
 */
public class BlurImageFilter extends GpuImageFilterGroup {
    /**
     * Kept here for getBlurSize and saving; each pass holds its own copy.
     */
    public float blurSize = 1.0f;
    public final BlurPass horizontalPass = new BlurPass(true);
    public final BlurPass verticalPass = new BlurPass(false);

    public BlurImageFilter() {
        super();
        addFilter(horizontalPass);
        addFilter(verticalPass);
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
        horizontalPass.setBlurSize(blurSize);
        verticalPass.setBlurSize(blurSize);
    }

    public float getBlurSize() {
        return blurSize;
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putFloat("BlurImageFilter.blurSize", blurSize);
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // The current value is the default when the bundle lacks the key, so restoring from a
        // bundle without it leaves the blur unchanged.
        setBlurSize(bundle.getFloat("BlurImageFilter.blurSize", blurSize));
    }

    @Override
    public String getPersistName() {
        return "GPUImageGaussianBlurFilter";
    }

    /**
     * One direction of the blur.
     */
    public static class BlurPass extends ImageFilter {
        public final boolean horizontal;
        public float blurSize = 1.0f;
        public int texelWidthLocation;
        public int texelHeightLocation;

        public BlurPass() {
            this(true);
        }

        public BlurPass(boolean horizontal) {
            super(GPUImageGaussianBlurFilter.VERTEX_SHADER, GPUImageGaussianBlurFilter.FRAGMENT_SHADER);
            this.horizontal = horizontal;
        }

        @Override
        public void onInit() {
            super.onInit();
            // The locations can only be looked up after the program exists; update writes through
            // them.
            texelWidthLocation = GLES20.glGetUniformLocation(getProgramId(), "texelWidthOffset");
            texelHeightLocation = GLES20.glGetUniformLocation(getProgramId(), "texelHeightOffset");
        }

        @Override
        public void setOutputSize(int width, int height) {
            super.setOutputSize(width, height);
            update();
        }

        public void setBlurSize(float blurSize) {
            this.blurSize = blurSize;
            update();
        }

        public final void update() {
            // Skipping here avoids dividing by a zero size and writing to a program that does not
            // exist yet. The stored blurSize is sent on the next setOutputSize or setBlurSize. For
            // a 1080-wide output and blurSize 2, the horizontal step is 2/1080, about 0.00185 of
            // the texture width.
            if (!isInitialized() || getOutputWidth() == 0 || getOutputHeight() == 0) {
                return;
            }
            // The library's shader takes the step as (height offset, width offset).
            setUniform1f(texelWidthLocation, horizontal ? 0 : blurSize / getOutputHeight());
            setUniform1f(texelHeightLocation, horizontal ? blurSize / getOutputWidth() : 0);
        }

        @Override
        public String getPersistName() {
            return "GPUImageGaussianBlurPass";
        }
    }
}
