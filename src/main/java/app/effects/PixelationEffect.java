/*
 * Wraps a PixelationFilter as an effect, with an Adjuster built over that same filter instance.
 */
package app.effects;

import app.gpu.filter.PixelationFilter;
import gpu.filter.adjuster.Adjuster;

public class PixelationEffect extends BaseEffectFilter {

    public PixelationEffect() {
        filter = new PixelationFilter();
        parameters = new Adjuster(filter);
    }

    @Override
    public String getName() {
        return "Pixelation";
    }

}
