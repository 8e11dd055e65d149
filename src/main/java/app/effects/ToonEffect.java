package app.effects;

import gpuimage.filter.SmoothToonFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one SmoothToonFilter instance.
 */
public class ToonEffect extends BaseEffectFilter {

    public ToonEffect() {
        filter = new SmoothToonFilter();
        parameters = new FilterAdjuster((SmoothToonFilter) filter);
    }

    @Override
    public String getName() {
        return "Toon";
    }

}
