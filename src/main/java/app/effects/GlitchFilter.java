package app.effects;

import app.gpu.adjuster.FilterAdjuster;
import gpuimage.filter.Glitch2Filter;

public class GlitchFilter extends BaseEffectFilter {

    public GlitchFilter() {
        Glitch2Filter filter1 = new Glitch2Filter();
         filter = filter1;
         // Built on the same Glitch2Filter instance assigned to filter, not on a new one.
         parameters = new FilterAdjuster(filter1);
     }

     @Override
     public String getName() {
         return "Glitch-2";
     }

}
