package app.effects;

import app.gpu.filter.TempFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one TempFilter instance.
 */
public class TempEffect extends BaseEffectFilter {

    public TempEffect() {
        filter = new TempFilter();
        parameters = new FilterAdjuster((TempFilter) filter);
    }

    @Override
    public String getName() {
        return "Temp";
    }

}
