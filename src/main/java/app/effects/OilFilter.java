package app.effects;

import gpuimage.filter.OilImageFilter;
import gpu.filter.adjuster.Adjuster;

public class OilFilter  extends  BaseEffectFilter
{
    public OilFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        OilImageFilter hl = new OilImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Oil";
    }
}
