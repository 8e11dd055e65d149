package app.effects;

import gpu.filter.adjuster.d_2;
import gpuimage.filter.d3;

public class WaveFilter extends BaseEffectFilter {

  /**
   * Both fields point at this one instance.
   */
  public WaveFilter() {
    d3 gpuFilter = new d3();
    filter = gpuFilter;
    parameters = new d_2(gpuFilter);
  }

  @Override
  public String getName() {
    return "Wave";
  }
}
