/*
 * Effect built from a ToneCurveFilter given separate red, green and blue point curves, with an
 * Adjuster around the same filter. The curves are instance fields initialized before the
 * constructor body runs.
 */
package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

public class RainyFilter extends BaseEffectFilter {

  //Rainy
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.207843f, 0.231373f),
      new PointF(0.294118f, 0.301961f),
      new PointF(0.494118f, 0.6f),
      new PointF(1f, 1f),
  };

  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.239216f, 0.270588f),
      new PointF(1f, 1f)
  };

  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.160784f, 0.262745f),
      new PointF(0.356863f, 0.482353f),
      new PointF(1f, 1f),
  };

  public RainyFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);

    colorCurveFilter.setGreenCurve(greenCurve);

    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Rainy";
  }
}
