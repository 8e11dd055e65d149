/*
 * Wraps a HighlightsImageFilter as a named effect, with an Adjuster over it that drives the base
 * panel's seekbars.
 */
package app.effects;

import gpuimage.filter.HighlightsImageFilter;
import gpu.filter.adjuster.Adjuster;

public class HighlightsFilter  extends BaseEffectFilter
{
    public HighlightsFilter()
    {
        HighlightsImageFilter hl = new HighlightsImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Highlights";
    }
}
