package app.effects;

import app.gpu.filter.CrossHatchFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one CrossHatchFilter instance here.
 */
public class CrossHatchEffect extends BaseEffectFilter {


    public CrossHatchEffect() {
        filter = new CrossHatchFilter();
        parameters = new FilterAdjuster((CrossHatchFilter) filter);
    }

    @Override
    public String getName() {
        return "Cross Hatch";
    }

}
