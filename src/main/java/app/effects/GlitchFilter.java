package app.effects;

import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.Glitch2Filter;

public class GlitchFilter extends BaseEffectFilter {

    public GlitchFilter() {
        Glitch2Filter filter1 = new Glitch2Filter();
         filter = filter1;
         // Built on the same Glitch2Filter instance assigned to filter, not on a new one.
         parameters = new Adjuster(filter1);
     }

     @Override
     public String getName() {
         return "Glitch-2";
     }

}
