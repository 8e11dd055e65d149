package app.effects;

import android.graphics.PointF;

import gpu.filter.adjuster.Adjuster;
import app.gpu.filter.ToneCurveFilter;

/**
 * Each curve point is the block's 0..255 pair divided by 255, so red 27→82 becomes
 * 0.105882→0.321569.
 */
public class RagingMistFilter extends BaseEffectFilter {

		/*
			Raging Mist

			Red

			Input : 0
			Output : 0
			Input : 27
			Output : 82
			Input : 255
			Output : 255

			Green

			Input : 0
			Output : 0
			Input : 53
			Output : 74
			Input : 255
			Output : 255

			Blue

			Input : 0
			Output : 0
			Input : 44
			Output : 102
			Input : 255
			Output : 196

		*/

  //Raging Mist
  public final PointF[] redCurve = {
      new PointF(0f, 0f),
      new PointF(0.105882f, 0.321569f),
      new PointF(1f, 1f),
  };

  public final PointF[] greenCurve = {
      new PointF(0f, 0f),
      new PointF(0.207843f, 0.290196f),
      new PointF(1f, 1f)
  };

  /**
   * Blue ends at 0.768627, which is 196/255, so full blue is cut to 196.
   */
  public final PointF[] blueCurve = {
      new PointF(0f, 0f),
      new PointF(0.172549f, 0.4f),
      new PointF(1f, 0.768627f),
  };

  /**
   * filter and parameters hold the same curve instance.
   */
  public RagingMistFilter() {
    ToneCurveFilter colorCurveFilter = new ToneCurveFilter();

    colorCurveFilter.setRedCurve(redCurve);
    colorCurveFilter.setGreenCurve(greenCurve);
    colorCurveFilter.setBlueCurve(blueCurve);

    filter = colorCurveFilter;
    parameters = new Adjuster(colorCurveFilter);
  }

  @Override
  public String getName() {
    return "Raging Mist";
  }
}
