/*
 * Builds a fixed color grade from three tone curves, one per color channel. It stores the grade in
 * the inherited filter field, with an Adjuster over the same instance.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class ColdEffect extends BaseEffectFilter {

    /**
     * Assigned to red in the constructor. Each PointF is (x, y), with x rising from 0 to 1.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.286275f, 0.286275f), new PointF(0.533333f, 0.556863f), new PointF(0.701961f, 0.698039f),
            new PointF(0.772549f, 0.803922f), new PointF(1, 1) };
    /**
     * Assigned to green; its three inner points all sit below the diagonal.
     */
    public final PointF[] secondCurvePoints = { new PointF(0, 0), new PointF(0.113725f, 0.074510f), new PointF(0.168627f, 0.125490f), new PointF(0.403922f, 0.352941f),
            new PointF(1f, 1f) };
    /**
     * Assigned to blue. With seven entries it has the most control points of the three curves.
     */
    public final PointF[] thirdCurvePoints = { new PointF(0, 0), new PointF(0.121569f, 0.145098f), new PointF(0.176471f, 0.305882f), new PointF(0.450980f, 0.619608f),
            new PointF(0.717647f, 0.709804f), new PointF(0.807843f, 0.972549f), new PointF(1f, 1f) };

    public ColdEffect() {

        ToneCurveFilter coldFilter = new ToneCurveFilter();
        coldFilter.setRedCurve(firstCurvePoints);
        coldFilter.setGreenCurve(secondCurvePoints);
        coldFilter.setBlueCurve(thirdCurvePoints);
        filter = coldFilter;
        parameters = new Adjuster(coldFilter);

    }

    @Override
    public String getName() {
        return "Cold";
    }

}
