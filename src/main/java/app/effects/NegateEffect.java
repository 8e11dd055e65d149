/*
 * Wraps a NegateFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.NegateFilter;
import gpu.filter.adjuster.Adjuster;

public class NegateEffect extends BaseEffectFilter {

    public NegateEffect() {
        filter = new NegateFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Negate";
    }

}
