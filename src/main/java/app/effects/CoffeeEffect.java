/*
 * Builds a fixed color grade from three tone curves, one per color channel, and stores it in the
 * inherited filter field.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class CoffeeEffect extends BaseEffectFilter {

    /**
     * Assigned to red and ends at (1, 1). The green and blue arrays end below 1, at 0.894118 and
     * 0.815686.
     */
    public final PointF[] firstCurvePoints = { new PointF(0, 0), new PointF(0.309804f, 0.309804f), new PointF(0.698039f, 0.631373f), new PointF(1f, 1f) };
    public final PointF[] secondCurvePoints = { new PointF(0, 0), new PointF(0.356863f, 0.364706f), new PointF(1f, 0.894118f) };
    /**
     * Assigned to blue; its second point (0.270588, 0.427451) lies well above the diagonal.
     */
    public final PointF[] thirdCurvePoints = { new PointF(0, 0), new PointF(0.270588f, 0.427451f), new PointF(0.498039f, 0.529412f), new PointF(1f, 0.815686f) };

    public CoffeeEffect() {

        ToneCurveFilter coffeeFilter = new ToneCurveFilter();
        coffeeFilter.setRedCurve(firstCurvePoints);
        coffeeFilter.setGreenCurve(secondCurvePoints);
        coffeeFilter.setBlueCurve(thirdCurvePoints);
        filter = coffeeFilter;
        // parameters wraps the same ToneCurveFilter that is stored in filter.
        parameters = new Adjuster(coffeeFilter);

    }

    @Override
    public String getName() {
        return "Coffee";
    }

}
