/*
 * Wraps a PosterizeFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.PosterizeFilter;
import gpu.filter.adjuster.Adjuster;

public class PosterizeEffect extends BaseEffectFilter {

    public PosterizeEffect() {
        filter = new PosterizeFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Posterize";
    }

}
