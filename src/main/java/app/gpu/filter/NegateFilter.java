/*
 * Uses the library's colour-invert fragment shader unchanged, with no parameters, and is saved
 * under the library class name.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/**
 * Inverts the colours.
 */
public class NegateFilter extends UniformFilter {

    public NegateFilter() {
        super(GPUImageColorInvertFilter.COLOR_INVERT_FRAGMENT_SHADER);
    }

    @Override
    public String getPersistName() {
        return "GPUImageColorInvertFilter";
    }
}
