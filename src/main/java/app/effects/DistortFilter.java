/*
 * Wraps a DistortImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.DistortImageFilter;
import gpu.filter.adjuster.Adjuster;

public class DistortFilter  extends  BaseEffectFilter
{
    public DistortFilter()
    {
        DistortImageFilter hl = new DistortImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Distort";
    }
}
