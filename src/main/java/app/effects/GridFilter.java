/*
 * Wraps a GridImageFilter as the effect "Grid4", with an Adjuster over it driving the panel's
 * seekbars.
 */
package app.effects;

import gpuimage.filter.GridImageFilter;
import gpu.filter.adjuster.Adjuster;

public class GridFilter  extends BaseEffectFilter
{
    public GridFilter()
    {
        GridImageFilter hl = new GridImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Grid4";
    }
}
