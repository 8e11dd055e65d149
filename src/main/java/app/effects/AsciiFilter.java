/*
 * Wraps an AsciiImageFilter as a named effect, with an Adjuster over it that drives the base
 * panel's seekbars.
 */
package app.effects;

import gpuimage.filter.AsciiImageFilter;
import gpu.filter.adjuster.Adjuster;

public class AsciiFilter  extends BaseEffectFilter
{
    public AsciiFilter()
    {
        AsciiImageFilter hl = new AsciiImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "Ascii";
    }
}
