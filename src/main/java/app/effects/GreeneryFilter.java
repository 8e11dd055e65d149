package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.d_2;
import gpuimage.filter.v2;

/**
 * Red reaches 1 at input 0.909804 (232/255), so the top reds clip to full.
 */
public class GreeneryFilter extends BaseEffectFilter {

  //greenery
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.909804f, 1f),
      new PointF(1f, 1f),
  };

  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.101961f, 0.188235f),
      new PointF(1f, 1f)
  };

  /**
   * Blue 0.227451 (58/255) drops to 0.070588 (18/255), darkening blue shadows.
   */
  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.227451f, 0.070588f),
      new PointF(1f, 1f),
  };

  public GreeneryFilter() {
    v2 colorCurveFilter = new v2();

    colorCurveFilter.l3(redCurve);
    colorCurveFilter.k3(greenCurve);
    colorCurveFilter.j3(blueCurve);

    filter = colorCurveFilter;
    parameters = new d_2(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Greenery";
  }
}
