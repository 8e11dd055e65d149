/*
 * Wraps a BrightnessContrastImageFilter with an Adjuster for the base panel's seekbars.
 */
package app.effects;

import gpuimage.filter.adjust.BrightnessContrastImageFilter;
import gpu.filter.adjuster.Adjuster;

public class BrightnessContrastFilter extends  BaseEffectFilter
{
    public BrightnessContrastFilter()
    {
        BrightnessContrastImageFilter hl = new BrightnessContrastImageFilter();
        filter  =hl;
        parameters = new Adjuster(hl);
    }

    @Override
    public String getName() {
        return "B/C";
    }

    /**
     * Both hooks stay empty, so OK and Cancel only hide the panel and notify the listener.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
