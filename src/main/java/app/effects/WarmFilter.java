/*
 * Effect built from a ToneCurveFilter given three-point red, green and blue curves, with an
 * Adjuster around the same filter. The field initializers run before the constructor body reads
 * the curves.
 */
package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

public class WarmFilter extends BaseEffectFilter {

  //warm
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.34f, 0.81f),
      new PointF(1f, 1f),
  };

  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.55f, 0.73f),
      new PointF(1f, 1f)
  };

  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.60f, 0.56f),
      new PointF(1f, 1f),
  };

  public WarmFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);
    colorCurveFilter.setGreenCurve(greenCurve);
    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Warm";
  }
}
