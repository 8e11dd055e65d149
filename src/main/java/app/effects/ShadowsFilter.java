package app.effects;

import gpuimage.filter.ShadowsImageFilter;
import gpu.filter.adjuster.Adjuster;

public class ShadowsFilter  extends BaseEffectFilter
{
    public ShadowsFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        ShadowsImageFilter hl = new ShadowsImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Shadows";
    }
}
