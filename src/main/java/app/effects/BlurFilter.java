/*
 * Wraps a BlurImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.BlurImageFilter;
import gpu.filter.adjuster.Adjuster;

public class BlurFilter  extends BaseEffectFilter
{
    public BlurFilter()
    {
        BlurImageFilter hl = new BlurImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Blur";
    }
}
