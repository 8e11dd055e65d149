/*
 * Effect built from a ToneCurveFilter given three-point curves per channel, with an Adjuster
 * around the same filter. The field initializers run before the constructor body uses the curves.
 */
package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

public class VintageFilter extends BaseEffectFilter {

  //Vintage
  public final PointF[] redCurve = {
      new PointF(0f, 0.11f),
      new PointF(0.42f, 0.51f),
      new PointF(1f, 0.95f),
  };

  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.50f, 0.48f),
      new PointF(1f, 1f)
  };

  public final PointF[] blueCurve = {
      new PointF(0f, 0.22f),
      new PointF(0.49f, 0.44f),
      new PointF(1f, 0.80f),
  };

  public VintageFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);
    colorCurveFilter.setGreenCurve(greenCurve);
    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Vintage";
  }
}
