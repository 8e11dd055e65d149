/*
 * Effect that uses a MovingColorsFilter as its GPU filter, with an Adjuster bound to that same
 * instance and labeled "Colors".
 */
package app.effects;

import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.MovingColorsFilter;

public class ColorsFilter extends BaseEffectFilter {

  public ColorsFilter() {
    MovingColorsFilter gpuFilter = new MovingColorsFilter();
    filter = gpuFilter;
    parameters = new Adjuster(gpuFilter);
  }

  @Override
  public String getName() {
    return "Colors";
  }
}
