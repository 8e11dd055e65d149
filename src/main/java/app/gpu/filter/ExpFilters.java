/*
 * Namespace class holding the adjust menu's exposure filter, which wraps the library's exposure
 * shader and its single uniform.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * The exposure filters of the adjust menu.
 */
public class ExpFilters {

    /**
     * Exposure in stops: the colour is multiplied by 2^exposure, 0 leaves it as it is.
     */
    public static class ExpFilter extends UniformFilter {

        public ExpFilter() {
            super(GPUImageExposureFilter.EXPOSURE_FRAGMENT_SHADER);
            // At 0 the multiplier is 2^0 = 1, so a new filter draws the image unchanged.
            setExposure(0.0f);
        }

        public void setExposure(float exposure) {
            setFloat("exposure", exposure);
        }

        @Override
        public String getPersistName() {
            // Saved under the library's class name, which is distinct from DoubleShiftFilter's
            // name even though the effect is the same.
            return "GPUImageExposureFilter";
        }
    }
}
