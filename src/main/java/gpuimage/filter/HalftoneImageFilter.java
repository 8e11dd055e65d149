/*
 * Runs the GPUImage halftone shader, setting the cell width and keeping the aspectRatio uniform
 * equal to height over width so the dots stay round.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;

/**
 * Black dots on white, larger where the image is darker; the dot cell is a fraction of the width.
 */
public class HalftoneImageFilter extends UniformFilter {

    public HalftoneImageFilter() {
        super(GPUImageHalftoneFilter.HALFTONE_FRAGMENT_SHADER);
        setFractionalWidthOfAPixel(0.01f);
        // Starts at 1 until an output size arrives.
        setFloat("aspectRatio", 1.0f);
    }

    public void setFractionalWidthOfAPixel(float width) {
        setFloat("fractionalWidthOfPixel", width);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Height over width: a 1080-wide, 1920-high output gives 1.778; a zero width is skipped so
        // nothing is divided by zero.
        if (width > 0) {
            setFloat("aspectRatio", (float) height / width);
        }
    }

    @Override
    public String getPersistName() {
        return "GPUImageHalftoneFilter";
    }
}
