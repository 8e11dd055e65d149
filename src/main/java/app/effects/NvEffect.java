/*
 * Wraps a NightVisionFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import gpuimage.filter.NightVisionFilter;
import gpu.filter.adjuster.Adjuster;

public class NvEffect extends BaseEffectFilter {

    public NvEffect() {
        filter = new NightVisionFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "NV";
    }

}
