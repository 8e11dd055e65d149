package gpu.filter.adjuster;

import gpuimage.filter.ImageFilter;

/**
 * One FilterAdjuster per adjustable filter type: the values each seek bar moves and their ranges.
 */
public class Adjusters {

    public static FilterAdjuster<? extends ImageFilter> forFilter(ImageFilter filter) {
        return null;
    }
}
