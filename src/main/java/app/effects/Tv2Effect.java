package app.effects;

import app.gpu.filter.TvFilter2;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one TvFilter2 instance.
 */
public class Tv2Effect extends BaseEffectFilter {

    public Tv2Effect() {
        filter = new TvFilter2();
        parameters = new FilterAdjuster((TvFilter2) filter);
    }

    @Override
    public String getName() {
        return "TV2";
    }

}
