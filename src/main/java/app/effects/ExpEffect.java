/*
 * Wraps the nested ExpFilters.ExpFilter as an effect, with an Adjuster over that same instance.
 */
package app.effects;

import app.gpu.filter.ExpFilters;
import gpu.filter.adjuster.Adjuster;

public class ExpEffect extends BaseEffectFilter {

    public ExpEffect() {
        filter = new ExpFilters.ExpFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Exp";
    }

}
