package app.effects;

import gpuimage.filter.NightVisionFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one NightVisionFilter instance.
 */
public class NvEffect extends BaseEffectFilter {

    public NvEffect() {
        filter = new NightVisionFilter();
        parameters = new FilterAdjuster((NightVisionFilter) filter);
    }

    @Override
    public String getName() {
        return "NV";
    }

}
