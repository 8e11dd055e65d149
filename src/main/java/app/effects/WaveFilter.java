/*
 * Effect that uses a WaveImageFilter as its GPU filter, with an Adjuster bound to that same
 * instance and labeled "Wave".
 */
package app.effects;

import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.WaveImageFilter;

public class WaveFilter extends BaseEffectFilter {

  public WaveFilter() {
    WaveImageFilter gpuFilter = new WaveImageFilter();
    filter = gpuFilter;
    parameters = new Adjuster(gpuFilter);
  }

  @Override
  public String getName() {
    return "Wave";
  }
}
