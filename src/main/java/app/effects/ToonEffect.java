/*
 * Wraps a SmoothToonFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import gpuimage.filter.SmoothToonFilter;
import gpu.filter.adjuster.Adjuster;

public class ToonEffect extends BaseEffectFilter {

    public ToonEffect() {
        filter = new SmoothToonFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Toon";
    }

}
