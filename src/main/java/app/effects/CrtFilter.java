/*
 * Wraps a CrtFilter1 as the effect named "CRT1", with an Adjuster feeding the seekbars.
 */
package app.effects;

import gpuimage.filter.CrtFilter1;
import gpu.filter.adjuster.Adjuster;

public class CrtFilter  extends BaseEffectFilter
{
    public CrtFilter()
    {
        CrtFilter1 hl = new CrtFilter1();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "CRT1";
    }
}
