/*
 * Wraps a FrameFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import gpuimage.filter.FrameFilter;
import gpu.filter.adjuster.Adjuster;

public class FrameEffect extends BaseEffectFilter {

    public FrameEffect() {
        filter = new FrameFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Frame";
    }

}
