/*
 * Builds one Glitch2Filter, sets it as the inherited filter and as the target of a new Adjuster,
 * and reports the name Glitch-2.
 */
package app.effects;

import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.Glitch2Filter;

public class GlitchFilter extends BaseEffectFilter {

    public GlitchFilter() {
        Glitch2Filter glitchFilter = new Glitch2Filter();
         filter = glitchFilter;
         parameters = new Adjuster(glitchFilter);
     }

     @Override
     public String getName() {
         return "Glitch-2";
     }

}
