package app.effects;

import app.gpu.filter.MirrorFilter;
import app.gpu.adjuster.FilterAdjuster;

/**
 * filter and parameters both refer to one MirrorFilter instance.
 */
public class MirrorEffect extends BaseEffectFilter {

    public MirrorEffect() {
        filter = new MirrorFilter();
        parameters = new FilterAdjuster((MirrorFilter) filter);
    }

    @Override
    public String getName() {
        return "Mirror";
    }

}
