/*
 * Wraps an EmbossFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.EmbossFilter;
import gpu.filter.adjuster.Adjuster;

public class EmbossEffect extends BaseEffectFilter {

    public EmbossEffect() {
        filter = new EmbossFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Emboss";
    }

}
