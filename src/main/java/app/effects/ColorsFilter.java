package app.effects;

import gpu.filter.adjuster.d_2;
import gpuimage.filter.z1;

public class ColorsFilter extends BaseEffectFilter {

  /**
   * filter and parameters share the single instance built here.
   */
  public ColorsFilter() {
    z1 gpuFilter = new z1();
    filter = gpuFilter;
    parameters = new d_2(gpuFilter);
  }

  @Override
  public String getName() {
    return "Colors";
  }
}
