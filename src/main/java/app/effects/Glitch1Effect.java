/*
 * Wraps a Glitch1Filter as this effect's filter and hands the same instance to an Adjuster, with
 * no extra setup.
 */
package app.effects;

import gpuimage.filter.Glitch1Filter;
import gpu.filter.adjuster.Adjuster;

public class Glitch1Effect extends BaseEffectFilter {

    public Glitch1Effect() {
        final Glitch1Filter glitch1Filter = new Glitch1Filter();
        filter = glitch1Filter;

        parameters = new Adjuster(glitch1Filter);
    }

    @Override
    public String getName() {
        return "Glitch-1";
    }
}
