/*
 * Builds a fixed color grade from three tone curves, one per color channel, and stores it in the
 * inherited filter field.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class DiamondEffect extends BaseEffectFilter {

    /**
     * Assigned to red. Its second point (0.082353, 0.250980) sits well above the diagonal.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.082353f, 0.250980f), new PointF(0.349020f, 0.372549f), new PointF(0.541176f, 0.556863f),
            new PointF(0.619608f, 0.584314f), new PointF(1f, 1f) };
    /**
     * Assigned to green; the blue array below is assigned to blue.
     */
    public final PointF[] secondCurvePoints = { new PointF(0, 0), new PointF(0.396078f, 0.380392f), new PointF(0.533333f, 0.494118f), new PointF(1f, 1f) };
    public final PointF[] thirdCurvePoints = { new PointF(0, 0), new PointF(0.207843f, 0.235294f), new PointF(0.450980f, 0.494118f), new PointF(1f, 1f) };

    public DiamondEffect() {

        ToneCurveFilter diamondFilter = new ToneCurveFilter();
        diamondFilter.setRedCurve(firstCurvePoints);
        diamondFilter.setGreenCurve(secondCurvePoints);
        diamondFilter.setBlueCurve(thirdCurvePoints);
        filter = diamondFilter;
        // parameters wraps the same ToneCurveFilter that is stored in filter.
        parameters = new Adjuster(diamondFilter);

    }

    @Override
    public String getName() {
        return "Diamond";
    }

}
