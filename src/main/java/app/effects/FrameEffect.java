package app.effects;

import gpuimage.filter.FrameFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one FrameFilter instance.
 */
public class FrameEffect extends BaseEffectFilter {

    public FrameEffect() {
        filter = new FrameFilter();
        parameters = new FilterAdjuster((FrameFilter) filter);
    }

    @Override
    public String getName() {
        return "Frame";
    }

}
