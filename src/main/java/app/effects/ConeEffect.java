package app.effects;

import app.gpu.filter.ConeFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one ConeFilter instance.
 */
public class ConeEffect extends BaseEffectFilter {

    public ConeEffect() {
        filter = new ConeFilter();
        parameters = new FilterAdjuster((ConeFilter) filter);
    }

    @Override
    public String getName() {
        return "Cone";
    }

}
