/*
 * Effect built from a ToneCurveFilter that is given one control-point curve per color channel. An
 * Adjuster wraps the same filter. Instance field initializers run before the constructor body, so
 * the curves are already filled when they are handed over.
 */
package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

public class GoldFilter extends BaseEffectFilter {

  //Gold
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.062745f, 0.035294f),
      new PointF(0.431373f, 0.537255f),
      new PointF(1f, 1f),
  };

  /**
   * Five points with x rising from 0 to 1. The second point has y 0, the same as the first.
   */
  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.070588f, 0f),
      new PointF(0.376471f, 0.341176f),
      new PointF(0.729412f, 0.721569f),
      new PointF(1f, 1f)
  };

  /**
   * Four points; the first and last are (0,0) and (1,1).
   */
  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.180392f, 0.066667f),
      new PointF(0.450980f, 0.321569f),
      new PointF(1f, 1f),
  };

  public GoldFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);
    colorCurveFilter.setGreenCurve(greenCurve);
    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Gold";
  }
}
