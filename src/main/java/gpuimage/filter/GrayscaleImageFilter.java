/*
 * Runs the GPUImage library's grayscale fragment shader as a single UniformFilter pass and sets no
 * uniforms of its own.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/**
 * Grey levels by luminance.
 */
public class GrayscaleImageFilter extends UniformFilter {

    public GrayscaleImageFilter() {
        super(GPUImageGrayscaleFilter.GRAYSCALE_FRAGMENT_SHADER);
    }

    @Override
    public String getPersistName() {
        return "GPUImageGrayscaleFilter";
    }
}
