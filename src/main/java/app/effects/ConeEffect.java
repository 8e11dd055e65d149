/*
 * Wraps a ConeFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.ConeFilter;
import gpu.filter.adjuster.Adjuster;

public class ConeEffect extends BaseEffectFilter {

    public ConeEffect() {
        filter = new ConeFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Cone";
    }

}
