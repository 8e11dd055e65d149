/*
 * Builds a fixed color grade from three tone curves, one per color channel, and stores it in the
 * inherited filter field.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class PinkyEffect extends BaseEffectFilter {

    /**
     * Assigned to red in the constructor. Each PointF is (x, y), with x rising from 0 to 1.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.137255f, 0.113725f), new PointF(0.501961f, 0.600000f), new PointF(1f, 1f) };
    public final PointF[] secondCurvePoints = { new PointF(0, 0), new PointF(0.105882f, 0.019608f), new PointF(0.850980f, 0.945098f), new PointF(1f, 1f) };
    /**
     * Assigned to blue. It starts at y 0.105882 instead of 0, and its inner points lie above the
     * diagonal.
     */
    public final PointF[] thirdCurvePoints = { new PointF(0, 0.105882f), new PointF(0.494118f, 0.576471f), new PointF(0.909804f, 0.992157f), new PointF(1f, 1f) };

    public PinkyEffect() {

        ToneCurveFilter pinkyFilter = new ToneCurveFilter();
        pinkyFilter.setRedCurve(firstCurvePoints);
        pinkyFilter.setGreenCurve(secondCurvePoints);
        pinkyFilter.setBlueCurve(thirdCurvePoints);
        filter = pinkyFilter;
        parameters = new Adjuster(pinkyFilter);
    }

    @Override
    public String getName() {
        return "Pinky";
    }

}
