/*
 * Builds a fixed color grade from three tone curves, one per color channel. It stores the grade in
 * the inherited filter field, with an Adjuster over the same ToneCurveFilter instance; getName
 * returns a constant label.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class BlueNatureEffect extends BaseEffectFilter {

    /**
     * The constructor assigns these points to red, so "first" means red. Each PointF is (x, y),
     * and x rises from 0 to 1.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.160784f, 0.176471f), new PointF(0.286275f, 0.286275f), new PointF(0.643137f, 0.588235f),
            new PointF(0.854902f, 0.847059f), new PointF(1, 1) };
    /**
     * Assigned to green. Unlike the red and blue arrays, this curve starts at y 0.105882 instead
     * of 0.
     */
    public final PointF[] secondCurvePoints = { new PointF(0, 0.105882f), new PointF(0.435294f, 0.513725f), new PointF(0.858824f, 0.917647f), new PointF(1f, 1f) };
    public final PointF[] thirdCurvePoints = { new PointF(0, 0), new PointF(0.027451f, 0.109804f), new PointF(0.929412f, 0.956863f), new PointF(1f, 1f) };

    public BlueNatureEffect() {

        ToneCurveFilter blueNatureFilter = new ToneCurveFilter();
        blueNatureFilter.setRedCurve(firstCurvePoints);
        blueNatureFilter.setGreenCurve(secondCurvePoints);
        blueNatureFilter.setBlueCurve(thirdCurvePoints);
        filter = blueNatureFilter;
        parameters = new Adjuster(blueNatureFilter);
    }

    @Override
    public String getName() {
        return "Blue Nature";
    }

}
