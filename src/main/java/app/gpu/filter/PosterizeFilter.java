/*
 * Library posterize shader, set to 10 levels per channel by default.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/**
 * Cuts each colour channel to a number of levels.
 */
public class PosterizeFilter extends UniformFilter {

    public PosterizeFilter() {
        super(GPUImagePosterizeFilter.POSTERIZE_FRAGMENT_SHADER);
        setColorLevels(10);
    }

    public void setColorLevels(int levels) {
        // The int is widened to the float uniform the shader expects; for example, 10 becomes
        // 10.0.
        setFloat("colorLevels", levels);
    }

    @Override
    public String getPersistName() {
        return "GPUImagePosterizeFilter";
    }
}
