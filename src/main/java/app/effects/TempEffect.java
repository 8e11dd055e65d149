/*
 * Wraps a TempFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.TempFilter;
import gpu.filter.adjuster.Adjuster;

public class TempEffect extends BaseEffectFilter {

    public TempEffect() {
        filter = new TempFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Temp";
    }

}
