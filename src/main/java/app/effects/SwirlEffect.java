/*
 * Wraps a SwirlFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.SwirlFilter;
import gpu.filter.adjuster.Adjuster;

public class SwirlEffect extends BaseEffectFilter {

    public SwirlEffect() {
        filter = new SwirlFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Swirl";
    }

}
