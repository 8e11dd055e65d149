/*
 * Effect that uses a GrayscaleImageFilter as its GPU filter, with an Adjuster bound to that same
 * instance and labeled "Gray".
 */
package app.effects;

import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.GrayscaleImageFilter;

public class GrayFilter extends BaseEffectFilter {

  public GrayFilter() {
    GrayscaleImageFilter gpuFilter = new GrayscaleImageFilter();
    filter = gpuFilter;
    parameters = new Adjuster(gpuFilter);
  }

  @Override
  public String getName() {
    return "Gray";
  }
}
