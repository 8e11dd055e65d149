/*
 * Runs the GPUImage sharpen vertex and fragment shaders and keeps the one-texel step uniforms
 * equal to the reciprocal of the output size.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Sharpens (positive sharpness) or softens (negative) against the four neighbours.
 */
public class SharpenImageFilter extends UniformFilter {

    public SharpenImageFilter() {
        super(GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER, GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER);
        // Starts at 0, between sharpening and softening.
        setSharpness(0.0f);
    }

    public void setSharpness(float sharpness) {
        setFloat("sharpness", sharpness);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // One texel in texture units, e.g. 1/1080 for a 1080-wide output; a zero size is skipped
        // so nothing is divided by zero.
        if (width > 0 && height > 0) {
            setFloat("imageWidthFactor", 1.0f / width);
            setFloat("imageHeightFactor", 1.0f / height);
        }
    }

    @Override
    public String getPersistName() {
        return "GPUImageSharpenFilter";
    }
}
