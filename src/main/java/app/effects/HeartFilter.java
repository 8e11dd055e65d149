/*
 * Wraps a HeartImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.HeartImageFilter;
import gpu.filter.adjuster.Adjuster;

public class HeartFilter  extends BaseEffectFilter
{
    public HeartFilter()
    {
        HeartImageFilter hl = new HeartImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Heart";
    }
}
