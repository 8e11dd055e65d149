/*
 * Builds a tone-curve colour effect. Three fixed control-point sets are loaded into one
 * ToneCurveFilter, which becomes the effect's filter and is also wrapped in an Adjuster as its
 * parameters.
 */
package app.effects;

import android.graphics.PointF;

import app.gpu.filter.ToneCurveFilter;
import gpu.filter.adjuster.Adjuster;

public class FallEffect extends BaseEffectFilter {

    public final PointF[] rgbCurve = {new PointF(0.0f, 0.0f), new PointF(0.250980f, 0.247059f), new PointF(0.462745f, 0.525490f), new PointF(1.0f, 1.0f)};
    /**
     * Just the endpoints (0,0) and (1,1), so the red curve has no interior bends.
     */
    public final PointF[] redCurve = {new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    /**
     * The interior blue points sit below the diagonal; for example, input 0.274510 maps to
     * 0.031373.
     */
    public final PointF[] blueCurve = {new PointF(0.0f, 0.0f), new PointF(0.274510f, 0.031373f), new PointF(0.384314f, 0.250980f), new PointF(0.721569f, 0.600000f), new PointF(0.913725f, 0.803922f), new PointF(1.0f, 1.0f)};

    public FallEffect() {
        final ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.setRgbCurve(rgbCurve);
        toneCurveFilter.setRedCurve(redCurve);
        toneCurveFilter.setBlueCurve(blueCurve);

        filter = toneCurveFilter;

        parameters = new Adjuster(toneCurveFilter);
    }

    @Override
    public String getName() {
        return "Fall";
    }
}
