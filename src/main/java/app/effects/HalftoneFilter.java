/*
 * Wraps a HalftoneImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.HalftoneImageFilter;
import gpu.filter.adjuster.Adjuster;

public class HalftoneFilter  extends BaseEffectFilter
{
    public HalftoneFilter()
    {
        HalftoneImageFilter hl = new HalftoneImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Halftone";
    }
}
