/*
 * Wraps an HLinesImageFilter as a named effect, with an Adjuster over it driving the base panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.HLinesImageFilter;
import gpu.filter.adjuster.Adjuster;

public class HLinesFilter  extends BaseEffectFilter
{
    public HLinesFilter()
    {
        HLinesImageFilter hl = new HLinesImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "H-Lines";
    }
}
