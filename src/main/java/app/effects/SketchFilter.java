package app.effects;

import gpuimage.filter.SketchImageFilter;
import gpu.filter.adjuster.Adjuster;

public class SketchFilter extends  BaseEffectFilter
{
    public SketchFilter()
    {
        // The adjuster wraps this filter, and its count decides how many bars show.
        SketchImageFilter hl = new SketchImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Sketch";
    }
}
