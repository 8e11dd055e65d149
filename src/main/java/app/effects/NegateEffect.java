package app.effects;

import app.gpu.filter.NegateFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one NegateFilter instance.
 */
public class NegateEffect extends BaseEffectFilter {

    public NegateEffect() {
        filter = new NegateFilter();
        parameters = new FilterAdjuster((NegateFilter) filter);
    }

    @Override
    public String getName() {
        return "Negate";
    }

}
