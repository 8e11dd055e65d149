/*
 * Library pixelation shader whose block size is given in output pixels. The shader needs the size
 * of one pixel as a fraction of the output, and that fraction is refreshed whenever the output
 * size changes.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/**
 * Blocks of pixel x pixel screen pixels, each of one colour.
 */
public class PixelationFilter extends UniformFilter {

    public PixelationFilter() {
        super(GPUImagePixelationFilter.PIXELATION_FRAGMENT_SHADER);
        // Until setOutputSize supplies the pixel factors, this size has nothing to scale against.
        setPixel(10.0f);
    }

    public void setPixel(float pixel) {
        setFloat("pixel", pixel);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        if (width > 0 && height > 0) {
            // For example, a 1080-wide output gives 1/1080, so pixel 10 makes blocks 10/1080 of
            // the width. Zero or negative sizes are skipped, which keeps the factors from becoming
            // infinite.
            setFloat("imageWidthFactor", 1.0f / width);
            setFloat("imageHeightFactor", 1.0f / height);
        }
    }

    @Override
    public String getPersistName() {
        return "GPUImagePixelationFilter";
    }
}
