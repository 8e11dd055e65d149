package app.effects;

import gpuimage.filter.SepiaImageFilter;
import gpu.filter.adjuster.Adjuster;

public class SepiaFilter  extends BaseEffectFilter
{
    public SepiaFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        SepiaImageFilter hl = new SepiaImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Sepia";
    }
}
