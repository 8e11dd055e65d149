/*
 * Wraps a CrossHatchFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.CrossHatchFilter;
import gpu.filter.adjuster.Adjuster;

public class CrossHatchEffect extends BaseEffectFilter {


    public CrossHatchEffect() {
        filter = new CrossHatchFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Cross Hatch";
    }

}
