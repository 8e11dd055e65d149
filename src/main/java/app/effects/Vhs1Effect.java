/*
 * Uses one VhsFilter instance both as this effect's filter and as the object its Adjuster
 * parameters wrap.
 */
package app.effects;

import app.gpu.filter.VhsFilter;
import gpu.filter.adjuster.Adjuster;

public class Vhs1Effect extends BaseEffectFilter {

    public Vhs1Effect() {
        final VhsFilter vhs1Filter = new VhsFilter();
        filter = vhs1Filter;

        parameters = new Adjuster(vhs1Filter);
    }

    @Override
    public String getName() {
        return "VHS-1";
    }
}
