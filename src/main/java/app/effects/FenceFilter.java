/*
 * Wraps a FenceImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.FenceImageFilter;
import gpu.filter.adjuster.Adjuster;

public class FenceFilter  extends BaseEffectFilter
{
    public FenceFilter()
    {
        FenceImageFilter fence = new FenceImageFilter();
        filter  =fence;
        parameters = new Adjuster(fence);
    }

    @Override
    public String getName() {
        return "Fence";
    }
}
