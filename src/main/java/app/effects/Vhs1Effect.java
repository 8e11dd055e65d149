package app.effects;

import app.gpu.filter.VhsFilter;
import app.gpu.adjust.FilterAdjuster;

/**
 * The adjuster wraps the same filter instance that is rendered.
 */
public class Vhs1Effect extends BaseEffectFilter {

    public Vhs1Effect() {
        final VhsFilter vhs1Filter = new VhsFilter();
        filter = vhs1Filter;

        parameters = new FilterAdjuster(vhs1Filter);
    }

    @Override
    public String getName() {
        return "VHS-1";
    }
}
