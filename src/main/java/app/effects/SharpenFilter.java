package app.effects;

import gpuimage.filter.SharpenImageFilter;
import gpu.filter.adjuster.Adjuster;

public class SharpenFilter extends BaseEffectFilter
{
    public SharpenFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        SharpenImageFilter hl = new SharpenImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Sharpen";
    }
}
