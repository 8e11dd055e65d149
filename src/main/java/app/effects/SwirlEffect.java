package app.effects;

import app.gpu.filter.SwirlFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one SwirlFilter instance.
 */
public class SwirlEffect extends BaseEffectFilter {

    public SwirlEffect() {
        filter = new SwirlFilter();
        parameters = new FilterAdjuster((SwirlFilter) filter);
    }

    @Override
    public String getName() {
        return "Swirl";
    }

}
