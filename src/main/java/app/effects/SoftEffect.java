/*
 * Builds a fixed color grade from three tone curves, one per color channel, and stores it in the
 * inherited filter field.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class SoftEffect extends BaseEffectFilter {

    /**
     * Assigned to red. Its second point (0.031373, 0) keeps the lowest inputs at 0.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.031373f, 0), new PointF(0.537255f, 0.505882f), new PointF(0.803922f, 0.811765f), new PointF(1f, 1f) };
    public final PointF[] secondCurvePoints = { new PointF(0, 0), new PointF(0.101961f, 0.109804f), new PointF(0.619608f, 0.619608f), new PointF(1f, 1f) };
    /**
     * Assigned to blue. It ends at (1, 0.905882), so it never reaches y 1.
     */
    public final PointF[] thirdCurvePoints = { new PointF(0, 0), new PointF(0.066667f, 0.184314f), new PointF(0.756863f, 0.717647f), new PointF(1f, 0.905882f) };

    public SoftEffect() {

        ToneCurveFilter softFilter = new ToneCurveFilter();
        softFilter.setRedCurve(firstCurvePoints);
        softFilter.setGreenCurve(secondCurvePoints);
        softFilter.setBlueCurve(thirdCurvePoints);
        filter = softFilter;
        // parameters wraps the same ToneCurveFilter that is stored in filter.
        parameters = new Adjuster(softFilter);

    }

    @Override
    public String getName() {
        return "Soft";
    }

}
