/*
 * Builds a tone-curve effect from three channel curves whose points rise and fall instead of
 * following the diagonal. It stores the effect in filter, with an Adjuster over the same instance.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class ThermoEffect extends BaseEffectFilter {

    /**
     * Assigned to red. It has only two points, both within the x range 0.4 to 0.6.
     */
    public final PointF[] firstCurvePoints = { new PointF(0.4f, 0), new PointF(0.6f, 1f) };
    /**
     * Assigned to green; it falls from y 1 at x 0.25 to 0 at x 0.9, then returns to 1.
     */
    public final PointF[] secondCurvePoints = { new PointF(0.25f, 1f), new PointF(0.75f, 0.5f), new PointF(0.9f, 0f), new PointF(1f, 1f) };
    /**
     * Assigned to blue; it drops from y 1 to 0 by x 0.25, stays at 0 until 0.75, then returns to
     * 1.
     */
    public final PointF[] thirdCurvePoints = { new PointF(0, 1f), new PointF(0.25f, 0f), new PointF(0.75f, 0f), new PointF(1f, 1f) };

    public ThermoEffect() {

        ToneCurveFilter thermoFilter = new ToneCurveFilter();
        thermoFilter.setRedCurve(firstCurvePoints);
        thermoFilter.setGreenCurve(secondCurvePoints);
        thermoFilter.setBlueCurve(thirdCurvePoints);
        filter = thermoFilter;
        parameters = new Adjuster(thermoFilter);

    }

    @Override
    public String getName() {
        return "Thermo";
    }

}
