package app.effects;

import gpu.filter.adjuster.d_2;
import gpuimage.filter.s0;

public class GrayFilter extends BaseEffectFilter {

  /**
   * Both fields reference the one instance created here.
   */
  public GrayFilter() {
    s0 gpuFilter = new s0();
    filter = gpuFilter;
    parameters = new d_2(gpuFilter);
  }

  @Override
  public String getName() {
    return "Gray";
  }
}
