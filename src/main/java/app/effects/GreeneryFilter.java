/*
 * Effect built from a ToneCurveFilter given three-point red, green and blue curves. The instance
 * curve fields are initialized before the constructor body, so they are ready when it passes them
 * on.
 */
package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

public class GreeneryFilter extends BaseEffectFilter {

  //greenery
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.909804f, 1f),
      new PointF(1f, 1f),
  };

  /**
   * Each curve here starts at (0,0) and ends at (1,1); only the middle point differs between
   * channels.
   */
  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.101961f, 0.188235f),
      new PointF(1f, 1f)
  };

  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.227451f, 0.070588f),
      new PointF(1f, 1f),
  };

  public GreeneryFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);
    colorCurveFilter.setGreenCurve(greenCurve);
    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Greenery";
  }
}
