/*
 * Wraps a TvFilter1 as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import gpuimage.filter.TvFilter1;
import gpu.filter.adjuster.Adjuster;

public class Tv1Effect extends BaseEffectFilter {

    public Tv1Effect() {
        filter = new TvFilter1();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "TV1";
    }

}
