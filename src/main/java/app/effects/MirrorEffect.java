/*
 * Wraps a MirrorFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.MirrorFilter;
import gpu.filter.adjuster.Adjuster;

public class MirrorEffect extends BaseEffectFilter {

    public MirrorEffect() {
        filter = new MirrorFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Mirror";
    }

}
