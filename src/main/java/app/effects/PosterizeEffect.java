package app.effects;

import app.gpu.filter.PosterizeFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one PosterizeFilter instance.
 */
public class PosterizeEffect extends BaseEffectFilter {

    public PosterizeEffect() {
        filter = new PosterizeFilter();
        parameters = new FilterAdjuster((PosterizeFilter) filter);
    }

    @Override
    public String getName() {
        return "Posterize";
    }

}
