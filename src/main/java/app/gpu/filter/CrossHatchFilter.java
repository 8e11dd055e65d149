/*
 * Uses the library's crosshatch fragment shader unchanged and sets only its two uniforms. The
 * saved name matches the library class name.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;

/**
 * Pen cross-hatching: the darker the pixel, the more line directions cross it.
 */
public class CrossHatchFilter extends UniformFilter {

    public CrossHatchFilter() {
        super(GPUImageCrosshatchFilter.CROSSHATCH_FRAGMENT_SHADER);
        // Both values are fractions of the texture, so the lines scale with the image rather than
        // with its pixel count.
        setCrossHatchSpacing(0.03f);
        setLineWidth(0.003f);
    }

    public void setCrossHatchSpacing(float spacing) {
        setFloat("crossHatchSpacing", spacing);
    }

    public void setLineWidth(float width) {
        setFloat("lineWidth", width);
    }

    @Override
    public String getPersistName() {
        return "GPUImageCrosshatchFilter";
    }
}
