package app.effects;

import gpuimage.filter.ShakeImageFilter;
import gpu.filter.adjuster.Adjuster;

public class ShakeFilter  extends BaseEffectFilter
{
    public ShakeFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        ShakeImageFilter hl = new ShakeImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Shake";
    }
}
