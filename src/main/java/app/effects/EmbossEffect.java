package app.effects;

import app.gpu.filter.EmbossFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one EmbossFilter instance.
 */
public class EmbossEffect extends BaseEffectFilter {

    public EmbossEffect() {
        filter = new EmbossFilter();
        parameters = new FilterAdjuster((EmbossFilter) filter);
    }

    @Override
    public String getName() {
        return "Emboss";
    }

}
