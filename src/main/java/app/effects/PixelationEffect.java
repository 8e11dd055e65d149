package app.effects;

import app.gpu.filter.PixelationFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one PixelationFilter instance here.
 */
public class PixelationEffect extends BaseEffectFilter {

    public PixelationEffect() {
        filter = new PixelationFilter();
        parameters = new FilterAdjuster((PixelationFilter) filter);
    }

    @Override
    public String getName() {
        return "Pixelation";
    }

}
