/*
 * Wraps a TvFilter2 as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.TvFilter2;
import gpu.filter.adjuster.Adjuster;

public class Tv2Effect extends BaseEffectFilter {

    public Tv2Effect() {
        filter = new TvFilter2();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "TV2";
    }

}
